/*
 * Turns a DescribeChannelModeratedByAppInstanceUser HTTP response into its response object, or
 * into a thrown service error. A non-success status goes to the shared error path. A success body
 * is read as JSON, and its Channel member is handed to a nested summary reader.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelModeratedByAppInstanceUserResponse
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
 * Deserializer for `DescribeChannelModeratedByAppInstanceUser` operation.
 */
public class DescribeChannelModeratedByAppInstanceUserOperationDeserializer : HttpDeserializer.NonStreaming<DescribeChannelModeratedByAppInstanceUserResponse> {
    /**
     * Gets the result in two stages: the status check first, then the body read.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeChannelModeratedByAppInstanceUserResponse {
        // The throw function returns Nothing, so the lines below run only for success statuses.
        if (!call.response.status.isSuccess()) {
            throwDescribeChannelModeratedByAppInstanceUserError(context, call, payload)
        }

        val builder = DescribeChannelModeratedByAppInstanceUserResponse.Builder()
        // With a null payload nothing is read, and an empty response object is still built.
        if (payload != null) {
            deserializeDescribeChannelModeratedByAppInstanceUserOperationBody(builder, payload)
        }
        // Runs on every success path before build, including the one with no payload.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Uses the shared throwServiceError mapping instead of a per-operation error table, so errors here
 * map the same codes as the other operations that call it.
 */
internal fun throwDescribeChannelModeratedByAppInstanceUserError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwServiceError(context, call, payload)

/**
 * Reads the Channel member of the response. Unknown members are skipped.
 */
internal fun deserializeDescribeChannelModeratedByAppInstanceUserOperationBody(builder: DescribeChannelModeratedByAppInstanceUserResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The Struct kind means the value is a JSON object, read by the nested summary deserializer on
    // the same deserializer.
    val CHANNEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Channel"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNEL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex yields the matched descriptor index, or null once the object ends. If
        // Channel appears twice, the later value overwrites the earlier one.
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNEL_DESCRIPTOR.index -> builder.channel = deserializeChannelModeratedByAppInstanceUserSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
