/*
 * Writes ChannelMembershipPreferences as a struct whose single field, PushNotifications, is
 * emitted through serializePushNotificationPreferencesDocument. It uses the same wire name as the
 * matching deserializer, so output from here reads back there.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipPreferences
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeChannelMembershipPreferencesDocument(serializer: Serializer, input: ChannelMembershipPreferences) {
    val PUSHNOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PushNotifications"))

    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        field(PUSHNOTIFICATIONS_DESCRIPTOR)
    }.build()

    serializer.serializeStruct(objDescriptor) {
        // A null pushNotifications writes nothing, so the struct is emitted with no fields rather
        // than with an explicit null.
        input.pushNotifications?.let { field(PUSHNOTIFICATIONS_DESCRIPTOR, it, ::serializePushNotificationPreferencesDocument) }
    }
}
