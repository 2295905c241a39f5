/*
 * Builds the HTTP PUT request that sets a channel's expiration settings, with the channel ARN in
 * the URL path, an optional bearer header and a JSON body produced by the body serializer.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.PutChannelExpirationSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class PutChannelExpirationSettingsOperationSerializer : HttpSerialize<PutChannelExpirationSettingsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutChannelExpirationSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // joinToString uses "/" as both separator and prefix, so an ARN that encodes to abc
            // yields /channels/abc/expiration-settings.
            path = listOf<kotlin.String>("channels", input.channelArn.toString().encodeLabel(), "expiration-settings").joinToString("/", "/")
            
        }
        builder.headers {
            // The bearer header is sent only when the value is non-null and non-empty; otherwise
            // no header is added.
            if (!input.chimeBearer.isNullOrEmpty()) { append("x-amz-chime-bearer", input.chimeBearer) }
            
        }
         val payload = serializePutChannelExpirationSettingsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
