/*
 * Builds the HTTP request for listing channels: a GET to the fixed path /channels, with each
 * non-null input field mapped to a query parameter and the chime bearer sent as a header. Null
 * fields are omitted, so an empty request yields a bare GET /channels.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for the `ListChannels` operation. This class converts the user-specified operation input into an [HttpRequestBuilder].
 */
class ListChannelsOperationSerializer : HttpSerializer.NonStreaming<ListChannelsRequest> {
    override fun serialize(context: ExecutionContext, input: ListChannelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path.encoded = "/channels"
            // Values are added in decoded form; the SmithyLabel encoding given here governs how
            // they are encoded into the URL.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.appInstanceArn != null) add("app-instance-arn", input.appInstanceArn)
                // The number is sent as decimal text, e.g. maxResults 50 becomes max-results=50.
                if (input.maxResults != null) add("max-results", input.maxResults.toString())
                if (input.nextToken != null) add("next-token", input.nextToken)
                // The enum's wire value is sent.
                if (input.privacy != null) add("privacy", input.privacy.value)
            }
        }
        builder.headers {
            if (input.chimeBearer != null) append("x-amz-chime-bearer", input.chimeBearer)
        }
        return builder
    }
}
