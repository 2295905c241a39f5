package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The result of a SearchChannels call.
 */
public class SearchChannelsResponse private constructor(builder: Builder) {
    /**
     * A list of the channels in the request.
     */
    public val channels: List<ChannelSummary>? = builder.channels

    /**
     * The token returned from previous API responses until the number of channels is reached.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): SearchChannelsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SearchChannelsResponse(")
        append("channels=$channels,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = channels?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as SearchChannelsResponse

        if (channels != other.channels) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): SearchChannelsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A list of the channels in the request.
         */
        public var channels: List<ChannelSummary>? = null

        /**
         * The token returned from previous API responses until the number of channels is reached.
         */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: SearchChannelsResponse) : this() {
            this.channels = x.channels
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): SearchChannelsResponse = SearchChannelsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
