/*
 * Models the input for looking up one AppInstanceUser's membership in one channel, with the caller
 * identified by chimeBearer. All three fields are nullable and fixed once built. They are set on
 * the mutable Builder, either from scratch through the companion invoke or from an existing
 * request through copy, and build() takes a snapshot of them. Nothing here checks that any field
 * is present.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

public class DescribeChannelMembershipForAppInstanceUserRequest private constructor(builder: Builder) {
    /**
     * The ARN of the `AppInstanceUser`.
     */
    public val appInstanceUserArn: kotlin.String? = builder.appInstanceUserArn

    /**
     * The ARN of the channel.
     */
    public val channelArn: kotlin.String? = builder.channelArn

    /**
     * The `AppInstanceUserArn` of the user that makes the API call.
     */
    public val chimeBearer: kotlin.String? = builder.chimeBearer

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeChannelMembershipForAppInstanceUserRequest = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeChannelMembershipForAppInstanceUserRequest(")
        append("appInstanceUserArn=$appInstanceUserArn,")
        append("channelArn=$channelArn,")
        append("chimeBearer=$chimeBearer")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = appInstanceUserArn?.hashCode() ?: 0
        // Each running total is multiplied by 31 before the next field is added, so field order
        // matters: with only appInstanceUserArn set, hashing to a, the result is 961a; with only
        // chimeBearer set, hashing to b, it is b; all null gives 0.
        result = 31 * result + (channelArn?.hashCode() ?: 0)
        result = 31 * result + (chimeBearer?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeChannelMembershipForAppInstanceUserRequest

        if (appInstanceUserArn != other.appInstanceUserArn) return false
        if (channelArn != other.channelArn) return false
        // Fields are compared with ==, so two null values count as equal.
        if (chimeBearer != other.chimeBearer) return false

        return true
    }

    /**
     * The builder starts from this request's three values and the block may overwrite some of
     * them, while this instance itself stays unchanged.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeChannelMembershipForAppInstanceUserRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The ARN of the `AppInstanceUser`.
         */
        public var appInstanceUserArn: kotlin.String? = null

        /**
         * The ARN of the channel.
         */
        public var channelArn: kotlin.String? = null

        /**
         * The `AppInstanceUserArn` of the user that makes the API call.
         */
        public var chimeBearer: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeChannelMembershipForAppInstanceUserRequest) : this() {
            appInstanceUserArn = x.appInstanceUserArn
            channelArn = x.channelArn
            chimeBearer = x.chimeBearer
        }

        @PublishedApi
        internal fun build(): DescribeChannelMembershipForAppInstanceUserRequest = DescribeChannelMembershipForAppInstanceUserRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
