/*
 * Holds the three optional strings that identify a channel, an app instance user and a bearer for
 * a moderated-by lookup, as an immutable value built only through the nested Builder. The
 * companion invoke applies a block to a fresh Builder and builds the result. copy first seeds a
 * Builder with this instance's fields, so any field the block leaves alone carries over unchanged.
 * The constructor takes each field from the builder once, and equality, hashing and text form all
 * use the three fields in declaration order.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

public class DescribeChannelModeratedByAppInstanceUserRequest private constructor(builder: Builder) {
    public val appInstanceUserArn: kotlin.String? = builder.appInstanceUserArn

    public val channelArn: kotlin.String? = builder.channelArn

    public val chimeBearer: kotlin.String? = builder.chimeBearer

    override fun toString(): kotlin.String = buildString {
        append("DescribeChannelModeratedByAppInstanceUserRequest(")
        append("appInstanceUserArn=$appInstanceUserArn,")
        append("channelArn=$channelArn,")
        append("chimeBearer=$chimeBearer")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Combines the fields in declaration order, each step multiplying by 31, and a null field
        // adds 0. For example, with only chimeBearer set to "a", the result is "a".hashCode(),
        // which is 97. With only appInstanceUserArn set to "a", the result is 97 * 31 * 31, which
        // is 93217.
        var result = appInstanceUserArn?.hashCode() ?: 0
        result = 31 * result + (channelArn?.hashCode() ?: 0)
        result = 31 * result + (chimeBearer?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, which makes the cast below safe to perform.
        if (other == null || this::class != other::class) return false

        other as DescribeChannelModeratedByAppInstanceUserRequest

        if (appInstanceUserArn != other.appInstanceUserArn) return false
        if (channelArn != other.channelArn) return false
        if (chimeBearer != other.chimeBearer) return false

        return true
    }

    /**
     * Creates a new [DescribeChannelModeratedByAppInstanceUserRequest] from a [Builder] initialized with all the
     * properties of this one, after applying [block] to that builder.
     */
    public fun copy(block: Builder.() -> Unit = {}): DescribeChannelModeratedByAppInstanceUserRequest {
        // Because the Builder starts from this instance's values, the block only needs to set the
        // fields that should differ.
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeChannelModeratedByAppInstanceUserRequest = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var appInstanceUserArn: kotlin.String? = null

        public var channelArn: kotlin.String? = null

        public var chimeBearer: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        /**
         * Copies all three fields, so copy produces an equal instance when its block sets nothing.
         */
        @kotlin.PublishedApi
        internal constructor(x: DescribeChannelModeratedByAppInstanceUserRequest) : this() {
            appInstanceUserArn = x.appInstanceUserArn
            channelArn = x.channelArn
            chimeBearer = x.chimeBearer
        }

        @kotlin.PublishedApi
        internal fun build(): DescribeChannelModeratedByAppInstanceUserRequest = DescribeChannelModeratedByAppInstanceUserRequest(this)

        // Returns this builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
