package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelFlowRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for the `DescribeChannelFlow` operation. This class converts the user-specified operation input into an [HttpRequestBuilder].
 */
class DescribeChannelFlowOperationSerializer : HttpSerializer.NonStreaming<DescribeChannelFlowRequest> {
    /**
     * Builds a GET to /channel-flows/{ChannelFlowArn} with no body; the ARN is encoded as one
     * path segment.
     */
    override fun serialize(context: ExecutionContext, input: DescribeChannelFlowRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/channel-flows/${PercentEncoding.SmithyLabel.encode("${input.channelFlowArn}")}"
        }
        return builder
    }
}
