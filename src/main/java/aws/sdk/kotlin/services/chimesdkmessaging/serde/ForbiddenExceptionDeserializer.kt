/*
 * Turns an HTTP error response into a ForbiddenException. The class creates a builder and, when a
 * body is present, passes it to deserializeExceptionError with two setter lambdas. That helper
 * parses the JSON body and hands Code and Message back through the lambdas. The helper never
 * touches the builder itself, so it depends only on the setters it is given.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ErrorCode
import aws.sdk.kotlin.services.chimesdkmessaging.model.ForbiddenException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ForbiddenExceptionDeserializer : HttpDeserializer.NonStreaming<ForbiddenException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ForbiddenException {
        val builder = ForbiddenException.Builder()

        // With a null payload no parsing happens, so code and message stay unset before
        // correctErrors and build.
        if (payload != null) {
        	deserializeExceptionError(payload, { builder.code = it }, { builder.message = it })
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Shared by the exception deserializers: hands the body's Code and Message to the exception's
 * builder.
 */
internal fun deserializeExceptionError(
    payload: ByteArray,
    setCode: (ErrorCode) -> Unit,
    setMessage: (String) -> Unit,
) {
    val deserializer = JsonDeserializer(payload)
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Code"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Code arrives as a string and goes through ErrorCode.fromValue before reaching
                // the setter; Message is passed on as read.
                CODE_DESCRIPTOR.index -> setCode(ErrorCode.fromValue(deserializeString()))
                MESSAGE_DESCRIPTOR.index -> setMessage(deserializeString())
                // Null ends the member walk; skipValue consumes any other member so the next
                // lookup starts at a member boundary.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
