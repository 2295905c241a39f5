/*
 * Reads a JSON object into ExpirationSettings, filling an enum criterion and an integer day count
 * through the builder. Members may arrive in any order and are matched by descriptor index,
 * unknown members are skipped, and the builder is corrected before it is built.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ExpirationCriterion
import aws.sdk.kotlin.services.chimesdkmessaging.model.ExpirationSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeExpirationSettingsDocument(deserializer: Deserializer): ExpirationSettings {
    val builder = ExpirationSettings.Builder()
    val EXPIRATIONCRITERION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ExpirationCriterion"))
    val EXPIRATIONDAYS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExpirationDays"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPIRATIONCRITERION_DESCRIPTOR)
        field(EXPIRATIONDAYS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The criterion travels as a string and is turned into the enum through
                // ExpirationCriterion.fromValue.
                EXPIRATIONCRITERION_DESCRIPTOR.index -> builder.expirationCriterion = ExpirationCriterion.fromValue(deserializeString())
                EXPIRATIONDAYS_DESCRIPTOR.index -> builder.expirationDays = deserializeInt()
                // A null index means the object has no members left; the else branch consumes
                // unknown values so parsing stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Corrects the builder only after parsing ends, so members absent from the JSON are still
    // unset at this point.
    builder.correctErrors()
    return builder.build()
}
