/*
 * Turns an UpdateChannelReadMarker HTTP response into either a thrown exception or values on a
 * response builder. The error path reads the whole body, parses the restJson1 error code from
 * headers and payload, picks a matching exception deserializer, attaches error metadata and
 * throws. The success path walks the JSON object with field descriptors and copies the two known
 * string fields into the builder.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.UpdateChannelReadMarkerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Declared to return Nothing, so every path ends in a throw.
 */
internal suspend fun throwUpdateChannelReadMarkerError(context: ExecutionContext, response: HttpResponse): Nothing  {
    val payload = response.body.readAll()
    // The body bytes were already read, so they are reattached here so the per-code deserializers
    // and the error metadata can read the same payload.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body itself cannot be parsed, the parse exception becomes the cause and the
        // metadata gets null details, since no code or message was recovered.
        val err = ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // A code with no matching branch, including an absent one, falls to the generic service
    // exception carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }
    // Metadata is attached after the branch choice, so exceptions from every branch carry it.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateChannelReadMarkerOperationBody(builder: UpdateChannelReadMarkerResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Field indexes follow the order in which the fields are registered in OBJ_DESCRIPTOR below.
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(SUBCHANNELID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Returns null at the end of the object, which ends the loop. Keys not described are
            // skipped, and fields missing from the payload leave the builder unchanged.
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                SUBCHANNELID_DESCRIPTOR.index -> builder.subChannelId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
