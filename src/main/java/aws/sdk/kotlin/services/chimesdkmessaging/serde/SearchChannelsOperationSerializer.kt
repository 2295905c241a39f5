package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchChannelsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class SearchChannelsOperationSerializer : HttpSerializer.NonStreaming<SearchChannelsRequest> {
    override fun serialize(context: ExecutionContext, input: SearchChannelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/channels"
            parameters.decodedParameters {
                // This fixed query parameter is added on every request, ahead of the optional
                // ones.
                add("operation", "search")
            }
            // Optional values are percent-encoded here. Null values are omitted, not sent empty.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) add("max-results", "${input.maxResults}")
                if (input.nextToken != null) add("next-token", input.nextToken)
            }
        }

        builder.headers {
            // The header is only sent when a bearer is set.
            if (input.chimeBearer != null) append("x-amz-chime-bearer", input.chimeBearer)
        }

        val payload = serializeSearchChannelsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is only set when there is a body. setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
