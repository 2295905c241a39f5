/*
 * Reads one channel summary object from a Deserializer positioned at it. It fills a
 * ChannelSummary.Builder as keys arrive and builds the result when the object ends. The
 * moderated-channel summary reader calls it for its nested ChannelSummary.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMode
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelPrivacy
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one ChannelSummary object. Mode and Privacy are mapped through fromValue, so an
 * unlisted value is kept.
 */
internal fun deserializeChannelSummaryDocument(deserializer: Deserializer): ChannelSummary {
    val builder = ChannelSummary.Builder()
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val LASTMESSAGETIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastMessageTimestamp"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metadata"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Mode"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PRIVACY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Privacy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(LASTMESSAGETIMESTAMP_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PRIVACY_DESCRIPTOR)
    }

    // Keys are handled in whatever order they appear. A key not listed in OBJ_DESCRIPTOR is
    // skipped, and a repeated key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                // LastMessageTimestamp is parsed as seconds since the epoch.
                LASTMESSAGETIMESTAMP_DESCRIPTOR.index -> builder.lastMessageTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeString()
                // Mode and Privacy are declared with the enum kind but are read as plain strings
                // before being converted.
                MODE_DESCRIPTOR.index -> builder.mode = ChannelMode.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PRIVACY_DESCRIPTOR.index -> builder.privacy = ChannelPrivacy.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // If the object has no known keys, every field of the result is null.
    builder.correctErrors()
    return builder.build()
}
