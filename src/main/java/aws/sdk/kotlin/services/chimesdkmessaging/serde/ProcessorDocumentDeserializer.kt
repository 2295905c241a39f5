/*
 * Reads a JSON object into a Processor. It reads four members, and Configuration nests through
 * ProcessorConfiguration down to LambdaConfiguration, all sharing one deserializer.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.FallbackAction
import aws.sdk.kotlin.services.chimesdkmessaging.model.Processor
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Processor object.
 */
internal fun deserializeProcessorDocument(deserializer: Deserializer): Processor {
    val builder = Processor.Builder()
    // The four descriptors are each registered in OBJ_DESCRIPTOR below, and findNextFieldIndex
    // matches incoming JSON names against them.
    val CONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Configuration"))
    val EXECUTIONORDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExecutionOrder"))
    val FALLBACKACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("FallbackAction"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURATION_DESCRIPTOR)
        field(EXECUTIONORDER_DESCRIPTOR)
        field(FALLBACKACTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each member is read by its own kind: an object, an int, an enum string and a plain
        // string.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested call reads the entire Configuration object before the loop asks for
                // the next field.
                CONFIGURATION_DESCRIPTOR.index -> builder.configuration = deserializeProcessorConfigurationDocument(deserializer)
                // Read as an Int, so the JSON value must fit that type.
                EXECUTIONORDER_DESCRIPTOR.index -> builder.executionOrder = deserializeInt()
                // The enum is read as text and mapped by FallbackAction.fromValue.
                FALLBACKACTION_DESCRIPTOR.index -> builder.fallbackAction = FallbackAction.fromValue(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after all four members, or fewer, have been read.
    builder.correctErrors()
    return builder.build()
}
