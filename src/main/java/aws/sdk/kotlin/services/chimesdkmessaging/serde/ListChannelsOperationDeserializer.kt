/*
 * Turns an HTTP response for ListChannels into either a ListChannelsResponse or a thrown
 * exception. deserialize checks the status first, and only successful responses reach the body
 * parser. On failure, throwListChannelsError reads the restJson1 error body and picks a typed
 * exception by its error code. On success, deserializeListChannelsOperationBody fills a builder
 * one JSON field at a time, and then correctErrors and build produce the result.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelSummary
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsResponse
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
 * Deserializer for `ListChannels` operation.
 */
public class ListChannelsOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelsResponse {
        // throwListChannelsError returns Nothing, so an error status always ends here in an
        // exception and never reaches the builder below.
        if (!call.response.status.isSuccess()) {
            throwListChannelsError(context, call, payload)
        }

        val builder = ListChannelsResponse.Builder()
        // With no payload, both channels and nextToken stay null, because the correctErrors shown
        // here sets nothing.
        if (payload != null) {
            deserializeListChannelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListChannelsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers below receive a copy of the call whose response carries the payload
    // that has already been read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val sme = ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(sme, wrappedCall.response, null)
        throw sme
    }

    // Any code not listed here falls through to a plain ChimeSdkMessagingException that keeps only
    // the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListChannelsOperationBody(builder: ListChannelsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Channels"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        
    }
    // findNextFieldIndex matches each JSON key against the descriptors and returns null once the
    // object ends, which breaks the outer loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELS_DESCRIPTOR.index -> builder.channels = buildList<ChannelSummary> {
                    deserializer.deserializeList(CHANNELS_DESCRIPTOR) {
                        loop@while (hasNextElement()) {
                            // A null element fails the whole response; for example, "Channels":
                            // [{...}, null] throws instead of returning one channel.
                            if (nextHasValue()) {
                                val el0 = deserializeChannelSummaryDocument(deserializer)
                                add(el0)
                            } else throw DeserializationException("Invalid server response, missing required field from 'Channels'.")
                        }
                    }
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        
    }
}
