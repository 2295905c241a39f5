/*
 * Reads one moderated-channel summary. Its only known member is a nested channel summary, which is
 * delegated to deserializeChannelSummaryDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelModeratedByAppInstanceUserSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ChannelModeratedByAppInstanceUserSummary object.
 */
internal fun deserializeChannelModeratedByAppInstanceUserSummaryDocument(deserializer: Deserializer): ChannelModeratedByAppInstanceUserSummary {
    val builder = ChannelModeratedByAppInstanceUserSummary.Builder()
    val CHANNELSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChannelSummary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELSUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested call consumes the whole ChannelSummary object from the shared input
                // before the loop asks for the next key.
                CHANNELSUMMARY_DESCRIPTOR.index -> builder.channelSummary = deserializeChannelSummaryDocument(deserializer)
                // An empty object, or one with only unknown keys, yields a summary whose
                // channelSummary is null.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
