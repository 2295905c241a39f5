/*
 * Builds the HTTP request for a channel search from a SearchChannelsRequest. The request is a POST
 * to /channels with a fixed operation query parameter, optional paging query parameters and an
 * optional bearer header. The JSON body comes from serializeSearchChannelsOperationBody, which
 * writes only the request's fields list. It hands each list element to
 * serializeSearchFieldDocument.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchChannelsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class SearchChannelsOperationSerializer : HttpSerializer.NonStreaming<SearchChannelsRequest> {
    override fun serialize(context: ExecutionContext, input: SearchChannelsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/channels"
            // The operation=search pair is added on every request, with default query encoding,
            // separately from the optional parameters below.
            parameters.decodedParameters {
                add("operation", "search")
            }
            // Each paging parameter is added only when non-null, encoded with SmithyLabel rules;
            // for example, maxResults 50 yields max-results=50.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                if (input.maxResults != null) add("max-results", "${input.maxResults}")
                if (input.nextToken != null) add("next-token", input.nextToken)
            }
        }

        builder.headers {
            // The header is left out entirely when chimeBearer is null, rather than sent empty.
            if (input.chimeBearer != null) append("x-amz-chime-bearer", input.chimeBearer)
        }

        val payload = serializeSearchChannelsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type already present on the builder and only fills in JSON
        // when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeSearchChannelsOperationBody(context: ExecutionContext, input: SearchChannelsRequest): ByteArray {
    val serializer = JsonSerializer()

    val FIELDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Fields"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FIELDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When fields is null, the object is written without a Fields member.
        if (input.fields != null) {
            listField(FIELDS_DESCRIPTOR) {
                for (el0 in input.fields) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeSearchFieldDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
