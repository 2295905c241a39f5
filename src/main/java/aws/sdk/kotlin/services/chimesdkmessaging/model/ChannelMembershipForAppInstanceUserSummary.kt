/*
 * Holds an AppInstanceUser's membership summary together with the summary of the channel it
 * belongs to, and either may be null. Instances are immutable and are built through Builder.
 * Callers reach that Builder through the companion invoke DSL or through copy. Equality and
 * hashing cover both fields.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary of the channel membership details of an `AppInstanceUser`.
 */
public class ChannelMembershipForAppInstanceUserSummary private constructor(builder: Builder) {
    /**
     * Returns the channel membership data for an `AppInstance`.
     */
    public val appInstanceUserMembershipSummary: AppInstanceUserMembershipSummary? = builder.appInstanceUserMembershipSummary

    /**
     * Returns the channel data for an `AppInstance`.
     */
    public val channelSummary: ChannelSummary? = builder.channelSummary

    public companion object {
        /**
         * Lets callers write ChannelMembershipForAppInstanceUserSummary { channelSummary = s }; a
         * field left unset stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelMembershipForAppInstanceUserSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ChannelMembershipForAppInstanceUserSummary(")
        append("appInstanceUserMembershipSummary=$appInstanceUserMembershipSummary,")
        append("channelSummary=$channelSummary")
        append(")")
    }

    /**
     * Uses the 31-multiplier fold over both fields, so two null fields hash to 0, and with a
     * membership hash of 2 and a channel hash of 3 the result is 31*2+3 = 65, which stays
     * consistent with equals.
     */
    override fun hashCode(): kotlin.Int {
        var result = appInstanceUserMembershipSummary?.hashCode() ?: 0
        result = 31 * result + (channelSummary?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChannelMembershipForAppInstanceUserSummary

        if (appInstanceUserMembershipSummary != other.appInstanceUserMembershipSummary) return false
        if (channelSummary != other.channelSummary) return false

        return true
    }

    /**
     * Starts a Builder from the current values and applies block to it; the receiver is untouched,
     * and the nested summaries are shared by reference rather than duplicated.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChannelMembershipForAppInstanceUserSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Returns the channel membership data for an `AppInstance`.
         */
        public var appInstanceUserMembershipSummary: AppInstanceUserMembershipSummary? = null

        /**
         * Returns the channel data for an `AppInstance`.
         */
        public var channelSummary: ChannelSummary? = null

        // These constructors and build are @PublishedApi because the public inline invoke and copy
        // are expanded in callers' code and call them directly.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChannelMembershipForAppInstanceUserSummary) : this() {
            // Every field must be carried over here, or copy silently resets a new field to null.
            this.appInstanceUserMembershipSummary = x.appInstanceUserMembershipSummary
            this.channelSummary = x.channelSummary
        }

        @PublishedApi
        internal fun build(): ChannelMembershipForAppInstanceUserSummary = ChannelMembershipForAppInstanceUserSummary(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
