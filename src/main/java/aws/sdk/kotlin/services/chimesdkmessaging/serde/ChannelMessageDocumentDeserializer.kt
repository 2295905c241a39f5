/*
 * Reads one channel message object from a Deserializer into a ChannelMessage. Field descriptors
 * name each expected key and its kind, and the object descriptor groups them. A loop inside
 * deserializeStruct sends each key it finds to a builder property. Nested structures, the
 * attribute map and the target list are read by other document deserializers from the same
 * deserializer, at its current position. The builder is corrected and built only after the whole
 * object has been read.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessage
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessagePersistenceType
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageType
import aws.sdk.kotlin.services.chimesdkmessaging.model.MessageAttributeValue
import aws.sdk.kotlin.services.chimesdkmessaging.model.Target
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The descriptors are rebuilt on every call. A key missing from the input leaves its builder
 * property untouched, so that property keeps the builder's unset value.
 */
internal fun deserializeChannelMessageDocument(deserializer: Deserializer): ChannelMessage {
    val builder = ChannelMessage.Builder()
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Content"))
    val CONTENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ContentType"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val LASTEDITEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastEditedTimestamp"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTimestamp"))
    val MESSAGEATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("MessageAttributes"))
    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MessageId"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metadata"))
    val PERSISTENCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Persistence"))
    val REDACTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Redacted"))
    val SENDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Sender"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Status"))
    val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Target"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    // Registering a field here gives it the index that the when branches below compare against, so
    // a new field needs both an entry here and a matching branch.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(CONTENT_DESCRIPTOR)
        field(CONTENTTYPE_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(LASTEDITEDTIMESTAMP_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(MESSAGEATTRIBUTES_DESCRIPTOR)
        field(MESSAGEID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(PERSISTENCE_DESCRIPTOR)
        field(REDACTED_DESCRIPTOR)
        field(SENDER_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUBCHANNELID_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex moves to the next key and returns the index of its descriptor, or
            // null at the end of the object. A key that matches no branch falls to skipValue, so
            // an unrecognised key does not stop the read.
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                CONTENT_DESCRIPTOR.index -> builder.content = deserializeString()
                CONTENTTYPE_DESCRIPTOR.index -> builder.contentType = deserializeString()
                // All three timestamps are read as epoch seconds, so an input of 60 becomes one
                // minute after the Unix epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTEDITEDTIMESTAMP_DESCRIPTOR.index -> builder.lastEditedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The lambda's last expression, col0, is what deserializeMap returns and what gets
                // stored. An empty JSON object gives an empty map, not null.
                MESSAGEATTRIBUTES_DESCRIPTOR.index -> builder.messageAttributes = deserializer.deserializeMap(MESSAGEATTRIBUTES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, MessageAttributeValue>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // A key whose value is null throws DeserializationException instead of
                        // being stored, so the map never holds null values.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'MessageAttributes'.")
                        val value0 = deserializeMessageAttributeValueDocument(deserializer)
                        // A repeated key overwrites the earlier entry, so only the last value for
                        // that key is kept.
                        col0[key0] = value0
                    }
                    col0
                }
                MESSAGEID_DESCRIPTOR.index -> builder.messageId = deserializeString()
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeString()
                PERSISTENCE_DESCRIPTOR.index -> builder.persistence = ChannelMessagePersistenceType.fromValue(deserializeString())
                REDACTED_DESCRIPTOR.index -> builder.redacted = deserializeBoolean()
                // Sender and Status are nested objects. The helper reads the whole nested object
                // from the shared deserializer before the loop asks for the next key.
                SENDER_DESCRIPTOR.index -> builder.sender = deserializeIdentityDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeChannelMessageStatusStructureDocument(deserializer)
                SUBCHANNELID_DESCRIPTOR.index -> builder.subChannelId = deserializeString()
                TARGET_DESCRIPTOR.index -> builder.target = deserializer.deserializeList(TARGET_DESCRIPTOR) {
                    val col1 = mutableListOf<Target>()
                    while (hasNextElement()) {
                        // As with the map, a null list element stops the whole read instead of
                        // being dropped. Elements keep their input order.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Target'.")
                        val el0 = deserializeTargetDocument(deserializer)
                        col1.add(el0)
                    }
                    col1
                }
                TYPE_DESCRIPTOR.index -> builder.type = ChannelMessageType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs only after every field has been read, so it sees the builder's final
    // state before build() is called.
    builder.correctErrors()
    return builder.build()
}
