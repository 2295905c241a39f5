/*
 * Builds a GET request to the fixed path /channels. Each request field that is set becomes a query
 * parameter, and the bearer value becomes a header. Null fields are left out, so an empty request
 * gives a bare GET /channels.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListChannelsOperationSerializer : HttpSerialize<ListChannelsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListChannelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/channels"
            parameters {
                input.appInstanceArn?.let { append("app-instance-arn", it) }
                // Numbers are sent as decimal text, so a maxResults of 50 becomes max-results=50;
                // privacy is sent as its value string.
                input.maxResults?.let { append("max-results", it.toString()) }
                input.nextToken?.let { append("next-token", it) }
                input.privacy?.let { append("privacy", it.value) }
            }
        }
        builder.headers {
            // An empty bearer string is treated like null, so in either case no x-amz-chime-bearer
            // header is added.
            if (input.chimeBearer != null && input.chimeBearer.isNotEmpty()) {
                append("x-amz-chime-bearer", input.chimeBearer)
            }
        }
        return builder
    }
}
