/*
 * Reads one membership summary object from a Deserializer that the caller has already positioned
 * at it. It fills a Builder field by field and builds the result once the object ends. Because the
 * caller's Deserializer is used directly, the read advances that same input.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.AppInstanceUserMembershipSummary
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one AppInstanceUserMembershipSummary object.
 */
internal fun deserializeAppInstanceUserMembershipSummaryDocument(deserializer: Deserializer): AppInstanceUserMembershipSummary {
    val builder = AppInstanceUserMembershipSummary.Builder()
    val READMARKERTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ReadMarkerTimestamp"))
    val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(READMARKERTIMESTAMP_DESCRIPTOR)
        field(SUBCHANNELID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    // Keys may come in any order and each is matched to a descriptor by its JSON name. A repeated
    // key overwrites the earlier value, and a key that is not listed is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp is parsed as a count of seconds since the epoch.
                READMARKERTIMESTAMP_DESCRIPTOR.index -> builder.readMarkerTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                SUBCHANNELID_DESCRIPTOR.index -> builder.subChannelId = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = ChannelMembershipType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
