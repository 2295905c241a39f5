/*
 * Holds the four optional string inputs of a describe-channel-membership request as an immutable
 * value, which can only be created through the nested Builder. The companion invoke runs a
 * caller's block on a fresh Builder and builds the result, and copy starts a Builder from an
 * existing instance before doing the same. The private constructor reads each builder field once,
 * so changing the builder after build leaves the built object as it was. toString, hashCode and
 * equals all cover the same four fields in the same order.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

public class DescribeChannelMembershipRequest private constructor(builder: Builder) {
    public val channelArn: kotlin.String? = builder.channelArn

    public val chimeBearer: kotlin.String? = builder.chimeBearer

    public val memberArn: kotlin.String? = builder.memberArn

    public val subChannelId: kotlin.String? = builder.subChannelId

    override fun toString(): kotlin.String = buildString {
        append("DescribeChannelMembershipRequest(")
        append("channelArn=$channelArn,")
        append("chimeBearer=$chimeBearer,")
        append("memberArn=$memberArn,")
        append("subChannelId=$subChannelId")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0. For
     * example, with only subChannelId set to "a", the value stays 0 through the first three steps
     * and ends as "a".hashCode(), which is 97.
     */
    override fun hashCode(): kotlin.Int {
        var result = channelArn?.hashCode() ?: 0
        result = 31 * result + (chimeBearer?.hashCode() ?: 0)
        result = 31 * result + (memberArn?.hashCode() ?: 0)
        result = 31 * result + (subChannelId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another instance of this class can be equal, and
        // the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as DescribeChannelMembershipRequest

        if (channelArn != other.channelArn) return false
        if (chimeBearer != other.chimeBearer) return false
        if (memberArn != other.memberArn) return false
        if (subChannelId != other.subChannelId) return false

        return true
    }

    /**
     * Creates a new [DescribeChannelMembershipRequest] from a [Builder] initialized with all the
     * properties of this one, after applying [block] to that builder.
     */
    public fun copy(block: Builder.() -> Unit = {}): DescribeChannelMembershipRequest {
        // With the default empty block, the result is equal to this instance but is a separate
        // object.
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeChannelMembershipRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var channelArn: kotlin.String? = null

        public var chimeBearer: kotlin.String? = null

        public var memberArn: kotlin.String? = null

        public var subChannelId: kotlin.String? = null

        /**
         * PublishedApi lets the public inline invoke call this internal constructor, and build,
         * from code inlined into callers.
         */
        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: DescribeChannelMembershipRequest) : this() {
            channelArn = x.channelArn
            chimeBearer = x.chimeBearer
            memberArn = x.memberArn
            subChannelId = x.subChannelId
        }

        @kotlin.PublishedApi
        internal fun build(): DescribeChannelMembershipRequest = DescribeChannelMembershipRequest(this)

        // Returns this builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
