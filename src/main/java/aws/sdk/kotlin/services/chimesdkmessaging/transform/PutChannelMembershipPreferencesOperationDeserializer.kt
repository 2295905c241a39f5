/*
 * Turns the HTTP response of the PutChannelMembershipPreferences operation into either a thrown
 * typed exception or values on a response builder. The error path reads the whole body once,
 * parses an error code from the headers and payload, and then hands a wrapped copy of the response
 * to the deserializer for that code. The success path walks a JSON object by field index and fills
 * in the builder's ARN string, member and preferences. The caller is expected to choose which
 * function to call, presumably based on the response status.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.PutChannelMembershipPreferencesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwPutChannelMembershipPreferencesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body stream can be read only once, so its bytes are kept and re-attached through
    // withPayload, which lets the per-code deserializers read the payload again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val unknownErrorDeserializer = RestJsonErrorDeserializer
    // If the error envelope cannot be parsed, a generic service exception is thrown with the parse
    // failure as its cause and null error details.
    val errorDetails = try {
        unknownErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedResponse, null)
        throw err
    }
    // Codes are matched exactly, so a code outside these seven, including a differently cased one,
    // becomes a generic exception carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }
    // The wrapped response and parsed details are attached whichever branch built the exception,
    // before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

@kotlin.OptIn(ExperimentalStdlibApi::class)
internal fun deserializePutChannelMembershipPreferencesOperationBody(builder: PutChannelMembershipPreferencesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val MEMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Member"))
    val PREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Preferences"))

    // Field indices come from the order in which the fields are added here, and the when branches
    // below match on those indices.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(MEMBER_DESCRIPTOR)
        field(PREFERENCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null index means the object has ended. Keys outside the three descriptors are
            // skipped, so extra fields in the response do not cause a failure.
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> {
                    builder.channelArn = deserializeString()
                }
                MEMBER_DESCRIPTOR.index -> {
                    // The nested struct readers share the same deserializer, so each one consumes
                    // its sub-object and leaves the cursor on the next key.
                    builder.member = deserializeIdentityDocument(deserializer)
                }
                PREFERENCES_DESCRIPTOR.index -> {
                    builder.preferences = deserializeChannelMembershipPreferencesDocument(deserializer)
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
