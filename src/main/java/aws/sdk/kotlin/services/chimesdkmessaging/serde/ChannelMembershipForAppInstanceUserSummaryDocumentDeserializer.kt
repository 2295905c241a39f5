/*
 * Reads a ChannelMembershipForAppInstanceUserSummary by walking the object's fields and giving
 * each of its two nested structures to its own document deserializer. Both descriptors are
 * registered on an object descriptor. The indexes that the deserializer reports are matched
 * against them until it signals the end of the object.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipForAppInstanceUserSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChannelMembershipForAppInstanceUserSummaryDocument(deserializer: Deserializer): ChannelMembershipForAppInstanceUserSummary  {
    val builder = ChannelMembershipForAppInstanceUserSummary.Builder()

    val APPINSTANCEUSERMEMBERSHIPSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AppInstanceUserMembershipSummary"))
    val CHANNELSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChannelSummary"))

    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        field(APPINSTANCEUSERMEMBERSHIPSUMMARY_DESCRIPTOR)
        field(CHANNELSUMMARY_DESCRIPTOR)
    }.build()

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                // The nested object is read with the same deserializer from its current position,
                // so the called function must consume the whole nested value before the loop asks
                // for the next field.
                APPINSTANCEUSERMEMBERSHIPSUMMARY_DESCRIPTOR.index -> builder.appInstanceUserMembershipSummary = deserializeAppInstanceUserMembershipSummaryDocument(deserializer)
                CHANNELSUMMARY_DESCRIPTOR.index -> builder.channelSummary = deserializeChannelSummaryDocument(deserializer)
                // A null index ends the loop, and any unregistered field is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
