/*
 * Reads one channel flow object, including its list of processors, from a Deserializer that is
 * already positioned at it. Scalar members go straight into the Builder. The Processors array is
 * read element by element, and each element is passed to deserializeProcessorDocument on the same
 * deserializer, so the nested reads consume the shared input in order.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlow
import aws.sdk.kotlin.services.chimesdkmessaging.model.Processor
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one ChannelFlow object with its Processors. A null among the Processors fails the read.
 */
internal fun deserializeChannelFlowDocument(deserializer: Deserializer): ChannelFlow {
    val builder = ChannelFlow.Builder()
    val CHANNELFLOWARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelFlowArn"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val LASTUPDATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastUpdatedTimestamp"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PROCESSORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Processors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELFLOWARN_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(LASTUPDATEDTIMESTAMP_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROCESSORS_DESCRIPTOR)
    }

    // Unknown keys are skipped, and a repeated key overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELFLOWARN_DESCRIPTOR.index -> builder.channelFlowArn = deserializeString()
                // Both timestamps are parsed as seconds since the epoch.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTUPDATEDTIMESTAMP_DESCRIPTOR.index -> builder.lastUpdatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // An empty JSON array gives an empty list rather than null; only a missing
                // Processors key leaves the field null.
                PROCESSORS_DESCRIPTOR.index -> builder.processors = deserializer.deserializeList(PROCESSORS_DESCRIPTOR) {
                    val col0 = mutableListOf<Processor>()
                    while (hasNextElement()) {
                        // The check runs before deserializeProcessorDocument is called, so that
                        // function is never handed a null element; the exception also aborts the
                        // enclosing ChannelFlow read.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Processors'.")
                        col0.add(deserializeProcessorDocument(deserializer))
                    }
                    // The finished list is the value that ends up in builder.processors.
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
