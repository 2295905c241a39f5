/*
 * Maps a DescribeChannelMembershipForAppInstanceUserRequest onto the URL path, the query and the
 * headers. The channel ARN goes into the path, the app instance user ARN into the query, and the
 * bearer into a header.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipForAppInstanceUserRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for the `DescribeChannelMembershipForAppInstanceUser` operation. This class converts the user-specified operation input into an [HttpRequestBuilder].
 */
class DescribeChannelMembershipForAppInstanceUserOperationSerializer : HttpSerializer.NonStreaming<DescribeChannelMembershipForAppInstanceUserRequest> {
    /**
     * Builds a GET to /channels/{ChannelArn}?scope=app-instance-user-membership with no body.
     */
    override fun serialize(context: ExecutionContext, input: DescribeChannelMembershipForAppInstanceUserRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/channels/${PercentEncoding.SmithyLabel.encode("${input.channelArn}")}"
            parameters.decodedParameters {
                add("scope", "app-instance-user-membership")
            }
            // The user ARN is encoded with SmithyLabel and added only when set, so a null ARN
            // leaves scope as the only query parameter.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.appInstanceUserArn != null) add("app-instance-user-arn", input.appInstanceUserArn)
            }
        }
        builder.headers {
            // x-amz-chime-bearer is appended only for a non-null chimeBearer; otherwise no such
            // header is sent.
            if (input.chimeBearer != null) append("x-amz-chime-bearer", input.chimeBearer)
        }
        return builder
    }
}
