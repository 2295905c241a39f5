/*
 * Turns a CreateChannelFlow HTTP response into either a thrown exception or values on a response
 * builder. On the error path, the whole body is read once and the restJson1 error code is parsed
 * from the headers and payload. A modeled exception is then chosen, given error metadata and
 * thrown. On the success path, a JSON object is walked and only ChannelFlowArn is copied into the
 * builder.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.CreateChannelFlowResponse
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
 * The return type is Nothing, so every path through this function ends in a throw.
 */
internal suspend fun throwCreateChannelFlowError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // wrappedResponse carries the bytes already read from the body, and it is what each exception
    // deserializer and each metadata call below receives.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic exception wrapping the cause is thrown
        // with null error details, and the code mapping below never runs.
        val e = ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Map the error code to its modeled exception; unknown codes fall back to the generic service exception.
    val e = when (errorDetails.code) {
        "ResourceLimitExceededException" -> ResourceLimitExceededExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedResponse)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedResponse)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedResponse)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedResponse)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, including the generic fallback,
    // before it is thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

/**
 * Only keys present in the payload touch the builder, so a missing ChannelFlowArn leaves that
 * property as it was.
 */
internal fun deserializeCreateChannelFlowOperationBody(builder: CreateChannelFlowResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ChannelFlowArnDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelFlowArn"))

    val descriptor = SdkObjectDescriptor.build {
        field(ChannelFlowArnDesc)
    }
    deserializer.deserializeStruct(descriptor) {
        // findNextFieldIndex gives the descriptor index of the next known key, or null at the end
        // of the object, and unknown keys are skipped. For example,
        // {"ChannelFlowArn":"x","Other":1} sets channelFlowArn to "x" and skips Other without
        // failing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ChannelFlowArnDesc.index -> builder.channelFlowArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
