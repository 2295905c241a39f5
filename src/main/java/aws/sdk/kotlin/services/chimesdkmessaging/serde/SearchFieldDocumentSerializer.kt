/*
 * Writes one SearchField as a JSON object with Key, Operator and Values members. The
 * SearchChannels body serializer calls it once per list element through asSdkSerializable.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchField
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeSearchFieldDocument(serializer: Serializer, input: SearchField) {
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Key"))
    val OPERATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Operator"))
    val VALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Values"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(OPERATOR_DESCRIPTOR)
        field(VALUES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Key and Operator are written as the enum's value string. Members come out in the order
        // Key, Values, Operator, which follows these calls rather than the descriptor order.
        field(KEY_DESCRIPTOR, input.key.value)
        listField(VALUES_DESCRIPTOR) {
            for(el in input.values) {
                serializeString(el)
            }
        }
        field(OPERATOR_DESCRIPTOR, input.operator.value)
    }
}
