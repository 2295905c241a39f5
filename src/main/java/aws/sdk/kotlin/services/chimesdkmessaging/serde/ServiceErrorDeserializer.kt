/*
 * Builds and throws the service exception for a failed restJson1 response. The body is parsed into
 * a code and message, the code picks a modeled exception deserializer, and response metadata is
 * attached before the throw.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Never returns: maps the restJson1 error code to a modeled exception and throws it, with the
 * response metadata. Unrecognized codes fall back to a plain ChimeSdkMessagingException. Serves
 * the throw functions of the operations whose errors map these codes.
 */
internal fun throwServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes were already taken from the response, so they are attached again for the
    // exception deserializers and metadata to read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The headers come from the original call and the body from the payload argument.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure becomes the cause. Metadata gets null details because no code or
        // message was decoded.
        throw ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // For example, code "ThrottledClientException" is built by
    // ThrottledClientExceptionDeserializer from wrappedCall. A code such as "Unknown" becomes
    // ChimeSdkMessagingException with the parsed message.
    val ex: ChimeSdkMessagingException = when(errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }
    // Placed after the when, so every mapped exception and the fallback all carry the response
    // metadata and error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

