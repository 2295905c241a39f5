/*
 * Wraps an optional ChannelSummary in an immutable value that can only be built through its
 * Builder. The companion invoke runs a caller block on a fresh Builder and calls build, and copy
 * does the same from a Builder seeded with the current field. equals, hashCode and toString all
 * read the single channelSummary field, so two instances are equal exactly when their summaries
 * are equal.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary of the details of a moderated channel.
 */
public class ChannelModeratedByAppInstanceUserSummary private constructor(builder: Builder) {
    /**
     * Summary of the details of a `Channel`.
     */
    public val channelSummary: ChannelSummary? = builder.channelSummary

    public companion object {
        /**
         * Whatever the block leaves in channelSummary, null included, becomes the new instance's
         * value.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelModeratedByAppInstanceUserSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ChannelModeratedByAppInstanceUserSummary(")
        append("channelSummary=$channelSummary")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = channelSummary?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChannelModeratedByAppInstanceUserSummary

        if (channelSummary != other.channelSummary) return false

        return true
    }

    /**
     * Builder(this) seeds the current summary first, so an empty block gives an equal instance,
     * and the nested ChannelSummary is shared by reference, not copied.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChannelModeratedByAppInstanceUserSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Summary of the details of a `Channel`.
         */
        public var channelSummary: ChannelSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChannelModeratedByAppInstanceUserSummary) : this() {
            this.channelSummary = x.channelSummary
        }

        @PublishedApi
        internal fun build(): ChannelModeratedByAppInstanceUserSummary = ChannelModeratedByAppInstanceUserSummary(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
