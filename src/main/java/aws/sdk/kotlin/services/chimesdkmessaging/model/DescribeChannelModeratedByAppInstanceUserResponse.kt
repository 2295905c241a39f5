/*
 * Carries the optional moderated-channel summary from a DescribeChannelModeratedByAppInstanceUser
 * call, and that summary nests a ChannelSummary one level further down. It is built through the
 * companion invoke or copy, which apply a block to a Builder before build. Equality and hashing
 * delegate to the nested summary, so a comparison reaches down to the ChannelSummary fields.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of a DescribeChannelModeratedByAppInstanceUser call.
 */
public class DescribeChannelModeratedByAppInstanceUserResponse private constructor(builder: Builder) {
    /**
     * The moderated channel.
     */
    public val channel: ChannelModeratedByAppInstanceUserSummary? = builder.channel

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeChannelModeratedByAppInstanceUserResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeChannelModeratedByAppInstanceUserResponse(")
        // Uses the nested summary's toString, so ChannelSummary's masking of metadata and name
        // carries through to this output.
        append("channel=$channel")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = channel?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeChannelModeratedByAppInstanceUserResponse

        if (channel != other.channel) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeChannelModeratedByAppInstanceUserResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The moderated channel.
         */
        public var channel: ChannelModeratedByAppInstanceUserSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeChannelModeratedByAppInstanceUserResponse) : this() {
            // Only the reference is copied, so a copy shares the same nested summary object.
            this.channel = x.channel
        }

        @PublishedApi
        internal fun build(): DescribeChannelModeratedByAppInstanceUserResponse = DescribeChannelModeratedByAppInstanceUserResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
