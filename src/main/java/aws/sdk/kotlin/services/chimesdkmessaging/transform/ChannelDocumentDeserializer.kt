/*
 * Reads one JSON object into a Channel model. It declares a field descriptor per JSON member name,
 * registers them in an object descriptor, then walks the object's fields in whatever order they
 * arrive and writes each recognized value into a Channel.Builder before building the result.
 * Nested structures are handed to other document deserializers that read from the same
 * deserializer at its current position.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.Channel
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMode
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelPrivacy
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

fun deserializeChannelDocument(deserializer: Deserializer): Channel {
    val builder = Channel.Builder()
    // The JSON names must match the wire member names exactly, since a name that never matches
    // sends that member to skipValue and leaves its builder property unset.
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val CHANNELFLOWARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelFlowArn"))
    val CREATEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CreatedBy"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val ELASTICCHANNELCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ElasticChannelConfiguration"))
    val LASTMESSAGETIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastMessageTimestamp"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTimestamp"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metadata"))
    val MODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Mode"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PRIVACY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Privacy"))
    // Each descriptor tested in the when below is registered here, so the index values it compares
    // belong to this one object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(CHANNELFLOWARN_DESCRIPTOR)
        field(CREATEDBY_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(ELASTICCHANNELCONFIGURATION_DESCRIPTOR)
        field(LASTMESSAGETIMESTAMP_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(MODE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PRIVACY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop has no other exit than the null branch, and the label lets that branch leave
        // the while from inside the when.
        loop@while(true) {
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                CHANNELFLOWARN_DESCRIPTOR.index -> builder.channelFlowArn = deserializeString()
                // The nested object is parsed by another function on the same deserializer, which
                // consumes that whole member before the next field index is read.
                CREATEDBY_DESCRIPTOR.index -> builder.createdBy = deserializeIdentityDocument(deserializer)
                // The timestamp arrives as a string and is turned into an Instant through
                // fromEpochSeconds, so it is treated as seconds since the epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeString().let { Instant.fromEpochSeconds(it) }
                ELASTICCHANNELCONFIGURATION_DESCRIPTOR.index -> builder.elasticChannelConfiguration = deserializeElasticChannelConfigurationDocument(deserializer)
                LASTMESSAGETIMESTAMP_DESCRIPTOR.index -> builder.lastMessageTimestamp = deserializeString().let { Instant.fromEpochSeconds(it) }
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeString().let { Instant.fromEpochSeconds(it) }
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeString()
                // The enum arrives as its string form and is mapped to a ChannelMode by fromValue.
                MODE_DESCRIPTOR.index -> builder.mode = deserializeString().let { ChannelMode.fromValue(it) }
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PRIVACY_DESCRIPTOR.index -> builder.privacy = deserializeString().let { ChannelPrivacy.fromValue(it) }
                // A null index means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Members that never appeared in the JSON keep the builder's defaults in the built Channel.
    return builder.build()
}
