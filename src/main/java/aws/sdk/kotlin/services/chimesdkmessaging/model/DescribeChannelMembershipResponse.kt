/*
 * Wraps a single optional ChannelMembership as an immutable response value, using the same
 * Builder, invoke and copy pattern as the request types. The Builder also offers a nested block
 * form that builds the ChannelMembership in place through that type's own invoke. equals, hashCode
 * and toString all depend only on that one field, so they follow whatever ChannelMembership
 * defines.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

public class DescribeChannelMembershipResponse private constructor(builder: Builder) {
    public val channelMembership: ChannelMembership? = builder.channelMembership

    override fun toString(): kotlin.String = buildString {
        append("DescribeChannelMembershipResponse(")
        append("channelMembership=$channelMembership")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null membership hashes to 0, so it cannot be told apart from a membership whose own
        // hash is 0.
        var result = channelMembership?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeChannelMembershipResponse

        if (channelMembership != other.channelMembership) return false

        return true
    }

    /**
     * Creates a new [DescribeChannelMembershipResponse] from a [Builder] initialized with all the
     * properties of this one, after applying [block] to that builder.
     */
    public fun copy(block: Builder.() -> Unit = {}): DescribeChannelMembershipResponse {
        // The Builder copies the ChannelMembership reference, so the new response points to the
        // same object unless block replaces it.
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeChannelMembershipResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var channelMembership: ChannelMembership? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DescribeChannelMembershipResponse) : this() {
            channelMembership = x.channelMembership
        }

        @kotlin.PublishedApi
        internal fun build(): DescribeChannelMembershipResponse = DescribeChannelMembershipResponse(this)

        /**
         * Each call replaces any value already set, so calling it twice keeps only the last
         * membership.
         */
        public inline fun channelMembership(block: ChannelMembership.Builder.() -> Unit) { this.channelMembership = ChannelMembership.invoke(block) }

        // Returns this builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
