package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ListSubChannelsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for the `ListSubChannels` operation. This class converts the user-specified operation input into an [HttpRequestBuilder].
 */
class ListSubChannelsOperationSerializer : HttpSerializer.NonStreaming<ListSubChannelsRequest> {
    /**
     * Builds a GET to /channels/{ChannelArn}/subchannels with no body. The ARN is encoded as one
     * path segment, so its ':' and '/' are percent-encoded too.
     */
    override fun serialize(context: ExecutionContext, input: ListSubChannelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/channels/${PercentEncoding.SmithyLabel.encode("${input.channelArn}")}/subchannels"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) add("max-results", input.maxResults.toString())
                if (input.nextToken != null) add("next-token", input.nextToken)
            }
        }
        builder.headers {
            if (input.chimeBearer != null) append("x-amz-chime-bearer", input.chimeBearer)
        }
        return builder
    }
}
