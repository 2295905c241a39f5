/*
 * Turns the HTTP response of the SendChannelMessage operation into either a thrown exception or a
 * filled response builder. The error path reads the whole body once, parses it as a restJson1
 * error to get a code, and maps that code to a specific exception deserializer. The success path
 * walks the JSON object field by field and writes each known field into the builder.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.SendChannelMessageResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwSendChannelMessageError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read into memory once, so the same bytes feed both the error-code parse and,
    // through wrappedResponse, the chosen exception deserializer.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the payload cannot be parsed as an error, a generic exception wrapping the cause is
        // thrown, with null error details passed to setAseErrorMetadata.
        val e = ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // The code is matched as an exact string, and any code not listed here falls back to a generic
    // exception carrying the parsed message.
    val e = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }
    // Both the specific and the generic exception get the same response and error details attached
    // before the throw.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeSendChannelMessageOperationBody(builder: SendChannelMessageResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MessageId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))
    val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
    // The fields are registered here so that each descriptor's index can be matched against
    // findNextFieldIndex below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(MESSAGEID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUBCHANNELID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // For example, {"MessageId":"m1","Extra":1} sets messageId, skips Extra, and then the null
        // index ends the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                MESSAGEID_DESCRIPTOR.index -> builder.messageId = deserializeString()
                // Status is a nested object, so it is handed to its own deserializer, which shares
                // this deserializer's read position.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeChannelMessageStatusStructureDocument(deserializer)
                SUBCHANNELID_DESCRIPTOR.index -> builder.subChannelId = deserializeString()
                null -> break@loop
                // unknown fields are ignored
                else -> skipValue()
            }
        }
    }
}
