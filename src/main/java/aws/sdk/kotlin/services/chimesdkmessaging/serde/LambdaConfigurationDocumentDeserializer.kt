/*
 * Reads a JSON object into a LambdaConfiguration. Its InvocationType enum and ResourceArn string
 * are matched through field descriptors.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.InvocationType
import aws.sdk.kotlin.services.chimesdkmessaging.model.LambdaConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one LambdaConfiguration object.
 */
internal fun deserializeLambdaConfigurationDocument(deserializer: Deserializer): LambdaConfiguration {
    val builder = LambdaConfiguration.Builder()
    // The descriptor is typed Enum, but the value is still read from the JSON as a string.
    val INVOCATIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("InvocationType"))
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INVOCATIONTYPE_DESCRIPTOR)
        field(RESOURCEARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the close of the object.
        // Unmatched names are skipped over, not stored.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string is converted with InvocationType.fromValue, so the enum's own
                // mapping decides the resulting value.
                INVOCATIONTYPE_DESCRIPTOR.index -> builder.invocationType = InvocationType.fromValue(deserializeString())
                RESOURCEARN_DESCRIPTOR.index -> builder.resourceArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Called after the loop so that it applies to the fully read builder.
    builder.correctErrors()
    return builder.build()
}
