package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of a ListSubChannels call.
 */
public class ListSubChannelsResponse private constructor(builder: Builder) {
    /**
     * The ARN of elastic channel.
     */
    public val channelArn: kotlin.String? = builder.channelArn

    /**
     * The token passed by previous API calls until all requested sub-channels are returned.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The information about each sub-channel.
     */
    public val subChannels: List<SubChannelSummary>? = builder.subChannels

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListSubChannelsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListSubChannelsResponse(")
        append("channelArn=$channelArn,")
        append("nextToken=$nextToken,")
        append("subChannels=$subChannels")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = channelArn?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (subChannels?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListSubChannelsResponse

        if (channelArn != other.channelArn) return false
        if (nextToken != other.nextToken) return false
        if (subChannels != other.subChannels) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListSubChannelsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of elastic channel.
         */
        public var channelArn: kotlin.String? = null

        /**
         * The token passed by previous API calls until all requested sub-channels are returned.
         */
        public var nextToken: kotlin.String? = null

        /**
         * The information about each sub-channel.
         */
        public var subChannels: List<SubChannelSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListSubChannelsResponse) : this() {
            this.channelArn = x.channelArn
            this.nextToken = x.nextToken
            this.subChannels = x.subChannels
        }

        @PublishedApi
        internal fun build(): ListSubChannelsResponse = ListSubChannelsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
