/*
 * Reads a JSON object into a PushNotificationPreferences value. Two field descriptors,
 * AllowNotifications as an enum and FilterRule as a string, are registered in an object
 * descriptor. The loop fills a builder in whatever order the fields arrive in the payload, and the
 * builder is then corrected and built.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.AllowNotifications
import aws.sdk.kotlin.services.chimesdkmessaging.model.PushNotificationPreferences
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializePushNotificationPreferencesDocument(deserializer: Deserializer):
        PushNotificationPreferences {
    val builder = PushNotificationPreferences.Builder()
    // The index each descriptor carries is given when it is registered in OBJ_DESCRIPTOR below,
    // and the when branches compare against those indexes.
    val ALLOWNOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AllowNotifications"))
    val FILTERRULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FilterRule"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWNOTIFICATIONS_DESCRIPTOR)
        field(FILTERRULE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The enum arrives on the wire as a plain string and is mapped to
                // AllowNotifications through fromValue.
                ALLOWNOTIFICATIONS_DESCRIPTOR.index -> builder.allowNotifications = AllowNotifications.fromValue(deserializeString())
                FILTERRULE_DESCRIPTOR.index -> builder.filterRule = deserializeString()
                // A null index means the object has no more fields; skipValue consumes keys that
                // match neither descriptor.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // The correction step runs even when the payload left both fields unset.
    builder.correctErrors()
    return builder.build()
}
