/*
 * Turns the HTTP response of a ListSubChannels call into a ListSubChannelsResponse, or throws an
 * exception. The class's deserialize routes any non-success status to throwListSubChannelsError,
 * which reads the restJson1 error code and picks a matching exception deserializer. Otherwise
 * deserializeListSubChannelsOperationBody fills a response builder from the JSON body field by
 * field, and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListSubChannelsResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.SubChannelSummary
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Deserializer for `ListSubChannels` operation.
 */
public class ListSubChannelsOperationDeserializer : HttpDeserializer.NonStreaming<ListSubChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSubChannelsResponse {
        // The error helper returns Nothing, so a non-success status never reaches the body parsing
        // below.
        if (!call.response.status.isSuccess()) {
            throwListSubChannelsError(context, call, payload)
        }

        val builder = ListSubChannelsResponse.Builder()
        // A null payload leaves every field unset rather than failing.
        if (payload != null) {
            deserializeListSubChannelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListSubChannelsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to the response and the call copied, so each exception
    // deserializer below can read the body from wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error cannot be parsed, a generic service exception wrapping the cause is thrown,
        // with metadata from the response but no error details.
        val sme = ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(sme, wrappedCall.response, null)
        throw sme
    }

    // An unrecognized code, for example "ConflictException", falls back to a generic
    // ChimeSdkMessagingException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }
    // Response metadata and the parsed error details are attached to whichever exception was
    // chosen.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListSubChannelsOperationBody(builder: ListSubChannelsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor ties a JSON member name to a field index; the object descriptor registers
    // the three members the loop below recognizes.
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val SUBCHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SubChannels"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELARN_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(SUBCHANNELS_DESCRIPTOR)
        
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Members are handled in whatever order they appear; null marks the end of the object,
            // and unknown members are skipped, so extra keys from the service do not break
            // parsing.
            when (findNextFieldIndex()) {
                CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The list is built fresh and replaces any earlier value. Every element must be
                // non-null: a body with "SubChannels": [ {...}, null ] fails with a
                // DeserializationException on the second element.
                SUBCHANNELS_DESCRIPTOR.index -> builder.subChannels = buildList<SubChannelSummary> {
                    deserializer.deserializeList(SUBCHANNELS_DESCRIPTOR) {
                        loop@while (hasNextElement()) {
                            if (nextHasValue()) {
                                val el0 = deserializeSubChannelSummaryDocument(deserializer)
                                add(el0)
                            } else throw DeserializationException("Invalid server response, missing required field from 'SubChannels'.")
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
        
    }
}
