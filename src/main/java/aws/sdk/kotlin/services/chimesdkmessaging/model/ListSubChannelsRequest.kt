package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The parameters of a ListSubChannels call.
 */
public class ListSubChannelsRequest private constructor(builder: Builder) {
    /**
     * The ARN of elastic channel.
     */
    public val channelArn: kotlin.String? = builder.channelArn

    /**
     * The `AppInstanceUserArn` of the user making the API call.
     */
    public val chimeBearer: kotlin.String? = builder.chimeBearer

    /**
     * The maximum number of sub-channels that you want to return.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The token passed by previous API calls until all requested sub-channels are returned.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListSubChannelsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListSubChannelsRequest(")
        append("channelArn=$channelArn,")
        append("chimeBearer=$chimeBearer,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = channelArn?.hashCode() ?: 0
        result = 31 * result + (chimeBearer?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListSubChannelsRequest

        if (channelArn != other.channelArn) return false
        if (chimeBearer != other.chimeBearer) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListSubChannelsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of elastic channel.
         */
        public var channelArn: kotlin.String? = null

        /**
         * The `AppInstanceUserArn` of the user making the API call.
         */
        public var chimeBearer: kotlin.String? = null

        /**
         * The maximum number of sub-channels that you want to return.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * The token passed by previous API calls until all requested sub-channels are returned.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListSubChannelsRequest) : this() {
            this.channelArn = x.channelArn
            this.chimeBearer = x.chimeBearer
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListSubChannelsRequest = ListSubChannelsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
