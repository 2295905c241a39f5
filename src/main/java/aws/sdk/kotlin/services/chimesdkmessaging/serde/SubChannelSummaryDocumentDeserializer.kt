/*
 * Reads one JSON object into a SubChannelSummary. Two field descriptors are registered in an
 * object descriptor. The struct loop then asks for the next member's index and sends each one to
 * its builder setter until the object ends.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.SubChannelSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one SubChannelSummary object.
 */
internal fun deserializeSubChannelSummaryDocument(deserializer: Deserializer): SubChannelSummary {
    val builder = SubChannelSummary.Builder()
    val MEMBERSHIPCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MembershipCount"))
    val SUBCHANNELID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubChannelId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MEMBERSHIPCOUNT_DESCRIPTOR)
        field(SUBCHANNELID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Null means the object has closed. Any index that matches no descriptor is skipped,
            // so {"MembershipCount":3,"Foo":1} sets only membershipCount, to 3. A member that is
            // missing leaves its builder field unset.
            when (findNextFieldIndex()) {
                MEMBERSHIPCOUNT_DESCRIPTOR.index -> builder.membershipCount = deserializeInt()
                SUBCHANNELID_DESCRIPTOR.index -> builder.subChannelId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
