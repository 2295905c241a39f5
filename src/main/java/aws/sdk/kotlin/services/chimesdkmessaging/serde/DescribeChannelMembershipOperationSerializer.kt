package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for the `DescribeChannelMembership` operation. This class converts the user-specified operation input into an [HttpRequestBuilder].
 */
class DescribeChannelMembershipOperationSerializer : HttpSerializer.NonStreaming<DescribeChannelMembershipRequest> {
    /**
     * Builds a GET to /channels/{ChannelArn}/memberships/{MemberArn} with no body; each ARN is
     * encoded as one path segment.
     */
    override fun serialize(context: ExecutionContext, input: DescribeChannelMembershipRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/channels/${PercentEncoding.SmithyLabel.encode("${input.channelArn}")}/memberships/${PercentEncoding.SmithyLabel.encode("${input.memberArn}")}"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.subChannelId != null) add("sub-channel-id", input.subChannelId)
            }
        }
        builder.headers {
            if (input.chimeBearer != null) append("x-amz-chime-bearer", input.chimeBearer)
        }
        return builder
    }
}
