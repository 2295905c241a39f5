/*
 * Reads a ChannelMembership from a structured document such as JSON, one field at a time, into a
 * builder. Seven field descriptors pair wire names with kinds and are registered on an object
 * descriptor. The loop then matches each field index the deserializer reports, and hands the
 * nested InvitedBy and Member objects to deserializeIdentityDocument. Finally it runs
 * correctErrors on the builder and builds the model.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembership
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeChannelMembershipDocument(deserializer: Deserializer): ChannelMembership  {
    val builder = ChannelMembership.Builder()

    // Descriptors are rebuilt on every call, and the index values compared in the when below come
    // from registering them on objDescriptor.
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val INVITEDBY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InvitedBy"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTimestamp"))
    val MEMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Member"))
    val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))

    val objDescriptor = SdkObjectDescriptor.Builder().apply {
        field(CHANNELARN_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(INVITEDBY_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(MEMBER_DESCRIPTOR)
        field(SUBCHANNELID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }.build()

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                // Both timestamps are read as epoch seconds, so a wire number such as 1700000000
                // is taken as that many seconds since the Unix epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                INVITEDBY_DESCRIPTOR.index -> builder.invitedBy = deserializeIdentityDocument(deserializer)
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MEMBER_DESCRIPTOR.index -> builder.member = deserializeIdentityDocument(deserializer)
                SUBCHANNELID_DESCRIPTOR.index -> builder.subChannelId = deserializeString()
                // The enum arrives as a plain string and is mapped by
                // ChannelMembershipType.fromValue, so the builder only receives what that function
                // returns for the text.
                TYPE_DESCRIPTOR.index -> builder.type = ChannelMembershipType.fromValue(deserializeString())
                // A null index marks the end of the object and stops the loop, and any field not
                // registered above goes to skipValue, so unknown keys are consumed and ignored
                // rather than failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields missing from the input stay unset on the builder, and correctErrors runs on it before
    // build.
    builder.correctErrors()
    return builder.build()
}
