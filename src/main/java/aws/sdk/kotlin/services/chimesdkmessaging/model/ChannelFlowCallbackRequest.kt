/*
 * Holds the immutable fields of a channel flow callback request: a callback ID, a channel ARN,
 * nested channel message callback details and a delete flag. Instances are made only through
 * Builder. The companion invoke runs a configuration block on a fresh Builder and calls build,
 * while copy seeds a Builder from an existing instance before applying the block. Every field is
 * nullable and stays null when unset. Equality and hashing compare all four fields by value.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ChannelFlowCallbackRequest private constructor(builder: Builder) {
    /**
     * Stores the ChannelFlow callback ID.
     */
    public val callbackId: kotlin.String? = builder.callbackId

    /**
     * The ARN of the channel.
     */
    public val channelArn: kotlin.String? = builder.channelArn

    /**
     * The channel message callback details.
     */
    public val channelMessage: ChannelMessageCallback? = builder.channelMessage

    /**
     * Whether the resource is to be deleted.
     */
    public val deleteResource: kotlin.Boolean? = builder.deleteResource

    public companion object {
        /**
         * Builder() starts with every field null, so any property the block does not assign stays
         * null in the result.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelFlowCallbackRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ChannelFlowCallbackRequest(")
        append("callbackId=$callbackId,")
        append("channelArn=$channelArn,")
        append("channelMessage=$channelMessage,")
        append("deleteResource=$deleteResource")
        append(")")
    }

    /**
     * Combines the field hashes by multiplying by 31 at each step, with a null field contributing
     * 0. With every field null the result is 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = callbackId?.hashCode() ?: 0
        result = 31 * result + (channelArn?.hashCode() ?: 0)
        result = 31 * result + (channelMessage?.hashCode() ?: 0)
        result = 31 * result + (deleteResource?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class, then compares each field with ==, so nested
     * channelMessage values are compared through their own equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChannelFlowCallbackRequest

        if (callbackId != other.callbackId) return false
        if (channelArn != other.channelArn) return false
        if (channelMessage != other.channelMessage) return false
        if (deleteResource != other.deleteResource) return false

        return true
    }

    /**
     * The original instance is left unchanged. Assignments in the block override the values loaded
     * into the new Builder, and fields the block leaves alone carry over.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ChannelFlowCallbackRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Stores the ChannelFlow callback ID.
         */
        public var callbackId: kotlin.String? = null

        /**
         * The ARN of the channel.
         */
        public var channelArn: kotlin.String? = null

        /**
         * The channel message callback details.
         */
        public var channelMessage: ChannelMessageCallback? = null

        /**
         * Whether the resource is to be deleted.
         */
        public var deleteResource: kotlin.Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChannelFlowCallbackRequest) : this() {
            this.callbackId = x.callbackId
            this.channelArn = x.channelArn
            this.channelMessage = x.channelMessage
            this.deleteResource = x.deleteResource
        }

        @PublishedApi
        internal fun build(): ChannelFlowCallbackRequest = ChannelFlowCallbackRequest(this)

        // Builds a ChannelMessageCallback from the nested block and replaces whatever
        // channelMessage held before, so calling it twice keeps only the second result.
        public fun channelMessage(block: ChannelMessageCallback.Builder.() -> kotlin.Unit) {
            this.channelMessage = ChannelMessageCallback.invoke(block)
        }

        internal fun correctErrors(): Builder = apply {
        }
    }
}
