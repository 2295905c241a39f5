/*
 * Reads ChannelMembershipPreferences, whose only registered field is PushNotifications. That
 * nested object goes to deserializePushNotificationPreferencesDocument, and any other field is
 * skipped until the object ends.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipPreferences
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChannelMembershipPreferencesDocument(deserializer: Deserializer): ChannelMembershipPreferences  {
    val builder = ChannelMembershipPreferences.Builder()

    val PUSHNOTIFICATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PushNotifications"))

    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        field(PUSHNOTIFICATIONS_DESCRIPTOR)
    }.build()

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                // If PushNotifications is absent, this field stays unset, so an empty object
                // yields preferences with no push settings once correctErrors and build run.
                PUSHNOTIFICATIONS_DESCRIPTOR.index -> builder.pushNotifications = deserializePushNotificationPreferencesDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
