/*
 * Writes ExpirationSettings as a JSON object with the day count and the criterion under the names
 * the deserializer expects.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ExpirationSettings
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeExpirationSettingsDocument(serializer: Serializer, input: ExpirationSettings) {
    val EXPIRATIONCRITERION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ExpirationCriterion"))
    val EXPIRATIONDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExpirationDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPIRATIONCRITERION_DESCRIPTOR)
        field(EXPIRATIONDAYS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(EXPIRATIONDAYS_DESCRIPTOR, input.expirationDays)
        // The enum is written as its .value string, the form the deserializer turns back into an
        // ExpirationCriterion with fromValue; the day count is written before it, though
        // registered second.
        field(EXPIRATIONCRITERION_DESCRIPTOR, input.expirationCriterion.value)
    }
}
