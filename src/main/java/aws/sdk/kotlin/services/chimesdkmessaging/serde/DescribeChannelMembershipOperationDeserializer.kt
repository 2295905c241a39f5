/*
 * Turns the DescribeChannelMembership HTTP response into a DescribeChannelMembershipResponse or
 * throws. deserialize sends non-success statuses to throwDescribeChannelMembershipError. Otherwise
 * it lets deserializeDescribeChannelMembershipOperationBody fill the Builder from the JSON
 * payload. The nested ChannelMembership object is read by deserializeChannelMembershipDocument on
 * the same JsonDeserializer.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializer for `DescribeChannelMembership` operation.
 */
public class DescribeChannelMembershipOperationDeserializer : HttpDeserializer.NonStreaming<DescribeChannelMembershipResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeChannelMembershipResponse {
        // The status check comes first, and because the error helper returns Nothing, the builder
        // below exists only for success responses.
        if (!call.response.status.isSuccess()) {
            throwDescribeChannelMembershipError(context, call, payload)
        }

        val builder = DescribeChannelMembershipResponse.Builder()
        // A success response without a payload leaves channelMembership null.
        if (payload != null) {
            deserializeDescribeChannelMembershipOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Forwards context, call and payload unchanged to throwServiceError.
 */
internal fun throwDescribeChannelMembershipError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwServiceError(context, call, payload)

/**
 * Reads the ChannelMembership member of the response. Unknown members are skipped.
 */
internal fun deserializeDescribeChannelMembershipOperationBody(builder: DescribeChannelMembershipResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELMEMBERSHIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChannelMembership"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELMEMBERSHIP_DESCRIPTOR)
    }

    // Unknown keys are skipped. Only ChannelMembership is stored, and a repeated one overwrites
    // the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELMEMBERSHIP_DESCRIPTOR.index -> builder.channelMembership = deserializeChannelMembershipDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
