/*
 * Builds the JSON request body for PutChannelMembershipPreferences. It writes only a top-level
 * Preferences object, using a one-field descriptor, and returns the bytes.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.PutChannelMembershipPreferencesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

@kotlin.OptIn(ExperimentalStdlibApi::class)
internal fun serializePutChannelMembershipPreferencesOperationBody(context: ExecutionContext, input: PutChannelMembershipPreferencesRequest): ByteArray {
    val serializer = JsonSerializer()
    val PREFERENCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Preferences"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFERENCES_DESCRIPTOR)
    }

    run {
        val objectBuilder = serializer.beginStruct(OBJ_DESCRIPTOR)

        // When preferences is null the field is omitted and the body is an empty JSON object.
        // Otherwise the nested struct writer serializes its contents.
        input.preferences?.let { objectBuilder.field(PREFERENCES_DESCRIPTOR, it, ::serializeChannelMembershipPreferencesWriterStruct) }

        objectBuilder.endStruct()
    }
    // The struct must be closed before the bytes are taken, so that the JSON is complete.
    return serializer.toByteArray()
}
