/*
 * Reads one JSON object into a Target. Its single MemberArn descriptor is matched by index inside
 * the struct loop, and every other member is passed over.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.Target
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Target object.
 */
internal fun deserializeTargetDocument(deserializer: Deserializer): Target {
    val builder = Target.Builder()
    val MEMBERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MemberArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MEMBERARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The loop ends only on null, the end of the object. For example,
            // {"Other":[1],"MemberArn":"a"} skips the array value and sets memberArn to "a".
            when (findNextFieldIndex()) {
                MEMBERARN_DESCRIPTOR.index -> builder.memberArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
