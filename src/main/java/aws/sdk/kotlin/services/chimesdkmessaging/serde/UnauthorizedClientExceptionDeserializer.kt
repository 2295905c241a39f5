/*
 * Builds an UnauthorizedClientException from an error response. A body, if present, is parsed by
 * deserializeExceptionError into the builder's code and message, and then correctErrors runs
 * before build.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.UnauthorizedClientException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an error response body into a UnauthorizedClientException.
 */
class UnauthorizedClientExceptionDeserializer : HttpDeserializer.NonStreaming<UnauthorizedClientException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UnauthorizedClientException {
        val builder = UnauthorizedClientException.Builder()

        // A null payload means no parsing takes place. The result is still this exception type,
        // with code and message unset.
        if (payload != null) {
            deserializeExceptionError(payload, { builder.code = it }, { builder.message = it })
        }
        builder.correctErrors()
        return builder.build()
    }
}
