/*
 * Builds the HTTP request for ChannelFlowCallback. serialize sets a POST to the channel's path
 * with a fixed operation query parameter and attaches the JSON produced by
 * serializeChannelFlowCallbackOperationBody. The channel ARN travels only in the path. The
 * callback ID, message and delete flag travel only in the body, and the message is written by
 * serializeChannelMessageCallbackDocument.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlowCallbackRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for the `ChannelFlowCallback` operation. This class converts the user-specified operation input into an [HttpRequestBuilder].
 */
class ChannelFlowCallbackOperationSerializer : HttpSerializer.NonStreaming<ChannelFlowCallbackRequest> {
    override fun serialize(context: ExecutionContext, input: ChannelFlowCallbackRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The ARN is percent-encoded as a single path label; the string template turns a null
            // channelArn into the text null.
            path.encoded = "/channels/${PercentEncoding.SmithyLabel.encode("${input.channelArn}")}"
            parameters.decodedParameters {
                // Every request carries the query parameter operation=channel-flow-callback,
                // whatever the input holds.
                add("operation", "channel-flow-callback")
            }
        }

        val payload = serializeChannelFlowCallbackOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set to application/json only when the body is not Empty, and setMissing
        // leaves in place any Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * CallbackId, ChannelMessage and DeleteResource go in the body; the channel ARN goes in the path.
 * Null members are left out.
 */
internal fun serializeChannelFlowCallbackOperationBody(context: ExecutionContext, input: ChannelFlowCallbackRequest): ByteArray {
    val serializer = JsonSerializer()
    val CALLBACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CallbackId"))
    val CHANNELMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChannelMessage"))
    val DELETERESOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DeleteResource"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CALLBACKID_DESCRIPTOR)
        field(CHANNELMESSAGE_DESCRIPTOR)
        field(DELETERESOURCE_DESCRIPTOR)
    }

    // Members are written in the order of the calls below. The nested ChannelMessage is passed to
    // serializeChannelMessageCallbackDocument together with this serializer, so its object lands
    // inside this one.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.callbackId?.let { field(CALLBACKID_DESCRIPTOR, it) }
        input.channelMessage?.let { field(CHANNELMESSAGE_DESCRIPTOR, it, ::serializeChannelMessageCallbackDocument) }
        // DeleteResource is written whenever it is non-null, so a false value is sent explicitly
        // rather than dropped.
        input.deleteResource?.let { field(DELETERESOURCE_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
