/*
 * Builds the JSON request body for CreateChannelFlow. Field descriptors name each JSON key, and
 * the struct writer emits only properties that are non-null. Each list element is handed to
 * serializeChannelFlowProcessorDocument or serializeTagDocument, and the finished bytes are
 * returned to the caller.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.CreateChannelFlowRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateChannelFlowOperationBody(context: ExecutionContext, input: CreateChannelFlowRequest): ByteArray {
    val serializer = JsonSerializer()
    val AppInstanceArnDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AppInstanceArn"))
    val ClientRequestTokenDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientRequestToken"))
    val NameDesc = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val ProcessorsDesc = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Processors"))
    val TagsDesc = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AppInstanceArnDesc)
        field(ClientRequestTokenDesc)
        field(NameDesc)
        field(ProcessorsDesc)
        field(TagsDesc)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null scalar properties are left out of the object entirely rather than written as JSON
        // null.
        input.appInstanceArn?.let { field(AppInstanceArnDesc, it) }
        input.clientRequestToken?.let { field(ClientRequestTokenDesc, it) }
        input.name?.let { field(NameDesc, it) }
        // A null list is omitted, but an empty non-null list is still written, so processors =
        // emptyList() produces "Processors":[].
        if (input.processors != null) {
            listField(ProcessorsDesc) {
                if (input.processors != null) {
                    // Elements are written in list order, each as a nested object produced by its
                    // document serializer.
                    for (el0 in input.processors!!) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeChannelFlowProcessorDocument))
                    }
                }
            }
        }
        if (input.tags != null) {
            listField(TagsDesc) {
                if (input.tags != null) {
                    for (el0 in input.tags!!) {
                        serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                    }
                }
            }
        }
    }
    // The bytes are taken only after serializeStruct has closed the object, so the result is a
    // complete JSON document.
    return serializer.toByteArray()
}
