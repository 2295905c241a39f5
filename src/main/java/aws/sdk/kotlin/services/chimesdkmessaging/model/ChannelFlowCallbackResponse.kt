/*
 * Carries the two nullable values returned for a channel flow callback: the callback identifier
 * and the channel ARN. A Builder collects the values. The companion invoke applies a block to an
 * empty Builder, and build turns that Builder into an instance. copy starts a Builder from an
 * existing instance, so the block changes only what it assigns. toString, hashCode and equals all
 * cover both fields.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ChannelFlowCallbackResponse private constructor(builder: Builder) {
    /**
     * The identifier of the callback.
     */
    public val callbackId: kotlin.String? = builder.callbackId

    /**
     * The ARN of the channel.
     */
    public val channelArn: kotlin.String? = builder.channelArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelFlowCallbackResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ChannelFlowCallbackResponse(")
        append("callbackId=$callbackId,")
        append("channelArn=$channelArn")
        append(")")
    }

    /**
     * Starts from the hash of callbackId (0 if null) and folds in channelArn as 31 * result + its
     * hash. With both fields null the result is 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = callbackId?.hashCode() ?: 0
        result = 31 * result + (channelArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChannelFlowCallbackResponse

        if (callbackId != other.callbackId) return false
        if (channelArn != other.channelArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ChannelFlowCallbackResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The identifier of the callback.
         */
        public var callbackId: kotlin.String? = null

        /**
         * The ARN of the channel.
         */
        public var channelArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Assigns each field from x, which lets copy start from the existing values.
        @PublishedApi
        internal constructor(x: ChannelFlowCallbackResponse) : this() {
            this.callbackId = x.callbackId
            this.channelArn = x.channelArn
        }

        @PublishedApi
        internal fun build(): ChannelFlowCallbackResponse = ChannelFlowCallbackResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
