/*
 * Builds the JSON request body for updating a channel read marker, carrying only the optional
 * SubChannelId, and returns it as bytes.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.UpdateChannelReadMarkerRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateChannelReadMarkerOperationBody(context: ExecutionContext, input: UpdateChannelReadMarkerRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        // The descriptor ties the string value to the JSON key SubChannelId.
        val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SUBCHANNELID_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null subChannelId writes no field, so the object is written with no members.
            input.subChannelId?.also { field(SUBCHANNELID_DESCRIPTOR, it) }
        }
    }
    // Runs after the struct closes, so the returned bytes hold the complete object.
    return serializer.toByteArray()
}
