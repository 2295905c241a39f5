/*
 * Writes a PushNotificationPreferences as a JSON object using the same two wire names the matching
 * deserializer reads. A member that is null is left out of the object instead of being written as
 * a JSON null, so an empty input gives an empty object.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.PushNotificationPreferences
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

public fun serializePushNotificationPreferencesDocument(serializer: Serializer, input:
        PushNotificationPreferences) {
    val ALLOWNOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AllowNotifications"))
    val FILTERRULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FilterRule"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWNOTIFICATIONS_DESCRIPTOR)
        field(FILTERRULE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The enum is written by its value string, which the read side maps back through
        // AllowNotifications.fromValue.
        input.allowNotifications?.let { field(ALLOWNOTIFICATIONS_DESCRIPTOR, it.value) }
        input.filterRule?.let { field(FILTERRULE_DESCRIPTOR, it) }
    }
}
