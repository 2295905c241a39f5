/*
 * Builds a ServiceFailureException from an error payload by filling its code and message through
 * callbacks.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ServiceFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an error response body into a ServiceFailureException.
 */
class ServiceFailureExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceFailureException {
        val builder = ServiceFailureException.Builder()

        // With a null payload, code and message stay unset, and an exception is still returned.
        if (payload != null) {
            // The two lambdas receive the parsed values: the first sets code, the second sets
            // message.
            deserializeExceptionError(payload, { builder.code = it }, { builder.message = it })
        }
        builder.correctErrors()
        return builder.build()
    }
}
