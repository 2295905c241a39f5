/*
 * Builds a BadRequestException from an error response body by passing two setters to
 * deserializeExceptionError, which fills the code and the message.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.BadRequestException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an error response body into a BadRequestException.
 */
class BadRequestExceptionDeserializer : HttpDeserializer.NonStreaming<BadRequestException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): BadRequestException {
        val builder = BadRequestException.Builder()

        // With no payload the exception is still built, with code and message left null; the HTTP
        // status is not checked here.
        if (payload != null) {
            deserializeExceptionError(payload, { builder.code = it }, { builder.message = it })
        }
        builder.correctErrors()
        return builder.build()
    }
}
