/*
 * Reads a JSON object into a ProcessorConfiguration. Its Lambda member is delegated to the
 * LambdaConfiguration reader on the same deserializer.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ProcessorConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ProcessorConfiguration object.
 */
internal fun deserializeProcessorConfigurationDocument(deserializer: Deserializer): ProcessorConfiguration {
    val builder = ProcessorConfiguration.Builder()
    // The Struct kind marks Lambda as a nested object, not a scalar.
    val LAMBDA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Lambda"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LAMBDA_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole Lambda object from the shared deserializer,
                // so this loop resumes at the next member of the outer object.
                LAMBDA_DESCRIPTOR.index -> builder.lambda = deserializeLambdaConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Applied after the loop, before build.
    builder.correctErrors()
    return builder.build()
}
