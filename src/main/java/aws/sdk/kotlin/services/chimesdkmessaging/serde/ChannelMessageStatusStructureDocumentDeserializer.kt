/*
 * Reads a channel message status object, with a Detail string and a Value enum, into a
 * ChannelMessageStatusStructure. It uses the same descriptor-and-loop pattern as the message
 * reader: a matched key sets a builder property, other keys are skipped, and the end of the object
 * stops the loop.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageStatus
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageStatusStructure
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeChannelMessageStatusStructureDocument(deserializer: Deserializer): ChannelMessageStatusStructure {
    val builder = ChannelMessageStatusStructure.Builder()
    val DETAIL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Detail"))
    val VALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Value"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DETAIL_DESCRIPTOR)
        field(VALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DETAIL_DESCRIPTOR.index -> builder.detail = deserializeString()
                // Value arrives as a plain string, and ChannelMessageStatus.fromValue turns it
                // into the enum.
                VALUE_DESCRIPTOR.index -> builder.value = ChannelMessageStatus.fromValue(deserializeString())
                // Any key other than Detail or Value falls through to skipValue, so extra fields
                // in the input do not stop the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs once the whole object has been read, and before build().
    builder.correctErrors()
    return builder.build()
}
