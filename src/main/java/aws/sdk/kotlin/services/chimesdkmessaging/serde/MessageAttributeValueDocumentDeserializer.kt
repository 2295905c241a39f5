/*
 * Reads a JSON object into a MessageAttributeValue. Its only member, StringValues, is read as an
 * array of strings.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.MessageAttributeValue
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one MessageAttributeValue object. A null among the StringValues fails the read.
 */
internal fun deserializeMessageAttributeValueDocument(deserializer: Deserializer): MessageAttributeValue {
    val builder = MessageAttributeValue.Builder()
    // The List kind makes the StringValues value go through deserializeList below rather than a
    // scalar read.
    val STRINGVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("StringValues"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STRINGVALUES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The builder gets whatever the lambda returns, which is col0. An empty array
                // yields an empty list, while an absent StringValues member leaves the field
                // untouched.
                STRINGVALUES_DESCRIPTOR.index -> builder.stringValues = deserializer.deserializeList(STRINGVALUES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    // For example, ["a","b"] gives listOf("a","b"), and ["a",null] throws on the
                    // second element.
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'StringValues'.")
                        col0.add(deserializeString())
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs once after the whole object has been read.
    builder.correctErrors()
    return builder.build()
}
