/*
 * Holds an immutable pair of optional values, a member count and an ID, which can only be built
 * through the nested Builder. The companion invoke and copy both fill a Builder inside an inline
 * lambda and pass it to the private constructor. That constructor reads each Builder field once,
 * so later changes to the same Builder do not reach the built object. equals and hashCode compare
 * both fields by value.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary of the sub-channels associated with the elastic channel.
 */
public class SubChannelSummary private constructor(builder: Builder) {
    /**
     * The number of members in a SubChannel.
     */
    public val membershipCount: kotlin.Int? = builder.membershipCount

    /**
     * The unique ID of a SubChannel.
     */
    public val subChannelId: kotlin.String? = builder.subChannelId

    public companion object {
        /**
         * Lets callers write SubChannelSummary { membershipCount = 3 }; any field the block does
         * not set stays null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SubChannelSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SubChannelSummary(")
        append("membershipCount=$membershipCount,")
        append("subChannelId=$subChannelId")
        append(")")
    }

    /**
     * Worked example: membershipCount 2 and subChannelId null give 31 * 2 + 0 = 62, since an Int
     * hashes to itself and a null field adds 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = membershipCount?.hashCode() ?: 0
        result = 31 * result + (subChannelId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so only another SubChannelSummary can be equal.
        if (other == null || this::class != other::class) return false

        other as SubChannelSummary

        if (membershipCount != other.membershipCount) return false
        if (subChannelId != other.subChannelId) return false

        return true
    }

    /**
     * Starts from a Builder seeded with this object's values, so with the default empty block the
     * result equals this object but is a new instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SubChannelSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The number of members in a SubChannel.
         */
        public var membershipCount: kotlin.Int? = null

        /**
         * The unique ID of a SubChannel.
         */
        public var subChannelId: kotlin.String? = null

        // The internal constructors and build carry @PublishedApi because the public inline invoke
        // and copy call them, and Kotlin does not allow a public inline function to call a plain
        // internal member.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SubChannelSummary) : this() {
            this.membershipCount = x.membershipCount
            this.subChannelId = x.subChannelId
        }

        @PublishedApi
        internal fun build(): SubChannelSummary = SubChannelSummary(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
