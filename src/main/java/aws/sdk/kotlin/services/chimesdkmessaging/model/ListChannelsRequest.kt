package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The parameters of a ListChannels call.
 */
public class ListChannelsRequest private constructor(builder: Builder) {
    /**
     * The ARN of the `AppInstance`.
     */
    public val appInstanceArn: kotlin.String? = builder.appInstanceArn

    /**
     * The ARN of the `AppInstanceUser` or `AppInstanceBot` that makes the API call.
     */
    public val chimeBearer: kotlin.String? = builder.chimeBearer

    /**
     * The maximum number of channels that you want to return.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The token passed by previous API calls until all requested channels are returned.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    /**
     * The privacy setting. `PUBLIC` retrieves all the public channels. `PRIVATE` retrieves private channels.
     */
    public val privacy: ChannelPrivacy? = builder.privacy

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ListChannelsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListChannelsRequest(")
        append("appInstanceArn=$appInstanceArn,")
        append("chimeBearer=$chimeBearer,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("privacy=$privacy")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = appInstanceArn?.hashCode() ?: 0
        result = 31 * result + (chimeBearer?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (privacy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListChannelsRequest

        if (appInstanceArn != other.appInstanceArn) return false
        if (chimeBearer != other.chimeBearer) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (privacy != other.privacy) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListChannelsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the `AppInstance`.
         */
        public var appInstanceArn: kotlin.String? = null

        /**
         * The ARN of the `AppInstanceUser` or `AppInstanceBot` that makes the API call.
         */
        public var chimeBearer: kotlin.String? = null

        /**
         * The maximum number of channels that you want to return.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * The token passed by previous API calls until all requested channels are returned.
         */
        public var nextToken: kotlin.String? = null

        /**
         * The privacy setting. `PUBLIC` retrieves all the public channels. `PRIVATE` retrieves private channels.
         */
        public var privacy: ChannelPrivacy? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListChannelsRequest) : this() {
            this.appInstanceArn = x.appInstanceArn
            this.chimeBearer = x.chimeBearer
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.privacy = x.privacy
        }

        @PublishedApi
        internal fun build(): ListChannelsRequest = ListChannelsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
