/*
 * Writes a ChannelMessageCallback as a nested object into a Serializer that the caller owns. The
 * ChannelFlowCallback body serializer passes this function by reference to fill its ChannelMessage
 * member.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageCallback
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a ChannelMessageCallback as one JSON object; null members are left out.
 */
internal fun serializeChannelMessageCallbackDocument(serializer: Serializer, input: ChannelMessageCallback) {
    // The descriptors are rebuilt on each call and only supply the JSON names and kinds that the
    // field calls below use.
    val CONTENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Content"))
    val CONTENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ContentType"))
    val MESSAGEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MessageId"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Metadata"))
    val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENT_DESCRIPTOR)
        field(CONTENTTYPE_DESCRIPTOR)
        field(MESSAGEID_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
        field(SUBCHANNELID_DESCRIPTOR)
    }

    // Members are written in the order of the calls below, each under its JSON name, and every
    // value, Metadata included, is written as a string. Nothing is returned: the output stays in
    // the caller's serializer, and the caller turns it into bytes.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.content?.let { field(CONTENT_DESCRIPTOR, it) }
        input.contentType?.let { field(CONTENTTYPE_DESCRIPTOR, it) }
        input.messageId?.let { field(MESSAGEID_DESCRIPTOR, it) }
        input.metadata?.let { field(METADATA_DESCRIPTOR, it) }
        input.subChannelId?.let { field(SUBCHANNELID_DESCRIPTOR, it) }
    }
}
