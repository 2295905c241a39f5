/*
 * Turns the DescribeChannelFlow HTTP response into a DescribeChannelFlowResponse or throws.
 * deserialize rejects non-success statuses through throwDescribeChannelFlowError and then parses
 * the payload with deserializeDescribeChannelFlowOperationBody. That function passes the nested
 * ChannelFlow object to deserializeChannelFlowDocument on the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelFlowResponse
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
 * Deserializer for `DescribeChannelFlow` operation.
 */
public class DescribeChannelFlowOperationDeserializer : HttpDeserializer.NonStreaming<DescribeChannelFlowResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeChannelFlowResponse {
        // The status is checked before any parsing, so an error body is never read as a
        // ChannelFlow.
        if (!call.response.status.isSuccess()) {
            throwDescribeChannelFlowError(context, call, payload)
        }

        val builder = DescribeChannelFlowResponse.Builder()
        // A null payload on a success response gives a response with channelFlow left null.
        if (payload != null) {
            deserializeDescribeChannelFlowOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Declared to return Nothing, so it cannot return normally; it ends in whatever throwServiceError
 * throws.
 */
internal fun throwDescribeChannelFlowError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwServiceError(context, call, payload)

/**
 * Reads the ChannelFlow member of the response. Unknown members are skipped.
 */
internal fun deserializeDescribeChannelFlowOperationBody(builder: DescribeChannelFlowResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELFLOW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChannelFlow"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELFLOW_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A DeserializationException raised for a null processor inside the flow
                // propagates out of this read.
                CHANNELFLOW_DESCRIPTOR.index -> builder.channelFlow = deserializeChannelFlowDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
