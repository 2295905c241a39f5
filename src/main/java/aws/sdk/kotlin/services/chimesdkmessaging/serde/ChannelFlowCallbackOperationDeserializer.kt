/*
 * Turns the HTTP response of the ChannelFlowCallback call into a ChannelFlowCallbackResponse or an
 * error. deserialize checks the status first and leaves failures to throwChannelFlowCallbackError.
 * Only a success response reaches deserializeChannelFlowCallbackOperationBody, which parses the
 * JSON payload into the same Builder that deserialize then builds.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlowCallbackResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializer for `ChannelFlowCallback` operation.
 */
public class ChannelFlowCallbackOperationDeserializer : HttpDeserializer.NonStreaming<ChannelFlowCallbackResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ChannelFlowCallbackResponse {
        // throwChannelFlowCallbackError returns Nothing, so a non-success status never falls
        // through to the body parsing below.
        if (!call.response.status.isSuccess()) {
            throwChannelFlowCallbackError(context, call, payload)
        }

        val builder = ChannelFlowCallbackResponse.Builder()
        // A success response with no payload yields a response whose members are all null.
        if (payload != null) {
            deserializeChannelFlowCallbackOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Passes every failure straight to throwServiceError with the same context, call and payload.
 */
internal fun throwChannelFlowCallbackError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwServiceError(context, call, payload)

/**
 * Reads the ChannelArn and CallbackId members of the response. Unknown members are skipped.
 */
internal fun deserializeChannelFlowCallbackOperationBody(builder: ChannelFlowCallbackResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CALLBACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CallbackId"))
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLBACKID_DESCRIPTOR)
        field(CHANNELARN_DESCRIPTOR)
    }

    // Keys may arrive in either order and unknown keys are skipped; a key that appears twice keeps
    // its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CALLBACKID_DESCRIPTOR.index -> builder.callbackId = deserializeString()
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
