/*
 * Turns the HTTP response of a SearchChannels call into a SearchChannelsResponse, or throws a
 * service exception. deserialize checks the status first: a failing call goes to
 * throwSearchChannelsError, which never returns. A successful call has its JSON body read into a
 * response builder by deserializeSearchChannelsOperationBody, and the builder is then corrected
 * and built. On the error path, the restJson1 error code picks which exception deserializer runs,
 * and the error metadata is attached to the chosen exception before it is thrown.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelSummary
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchChannelsResponse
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
 * Deserializer for `SearchChannels` operation.
 */
public class SearchChannelsOperationDeserializer : HttpDeserializer.NonStreaming<SearchChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SearchChannelsResponse {
        // throwSearchChannelsError returns Nothing, so a failing status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) {
            throwSearchChannelsError(context, call, payload)
        }

        val builder = SearchChannelsResponse.Builder()
        // A null payload leaves every builder member unset, and correctErrors and build still run
        // on that empty builder.
        if (payload != null) {
            deserializeSearchChannelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeSearchChannelsOperationBody(builder: SearchChannelsResponse.Builder, payload: ByteArray) {
    // findNextFieldIndex reports a member by its descriptor's index, so the when branches below
    // compare against the indexes these descriptors get in OBJ_DESCRIPTOR; names not listed there
    // fall through to else.
    val deserializer = JsonDeserializer(payload)
    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Channels"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex gives null at the object's closing brace.
        // Unknown members are skipped whole, so extra fields in the response are ignored, and a
        // member that appears twice overwrites the earlier value.
        loop@while(true) {
            when(findNextFieldIndex()) {
                CHANNELS_DESCRIPTOR.index -> builder.channels =
                    deserializer.deserializeList(CHANNELS_DESCRIPTOR) {
                        val col0 = ArrayList<ChannelSummary>()
                        while (hasNextElement()) {
                            // A null element inside the Channels array fails the whole response
                            // rather than being dropped, e.g. [{...}, null] throws here.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'Channels'.")
                            }
                            // The element reader shares this deserializer, so it must consume
                            // exactly one object for hasNextElement to see the next element or the
                            // closing bracket.
                            val el0 = deserializeChannelSummaryDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal fun throwSearchChannelsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body has already been read into payload, so a copy of the response with the body put
    // back is what the exception deserializers and the metadata receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body itself cannot be parsed, a generic exception is thrown with the
        // parse failure as its cause, carrying the response but no error details.
        throw ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // An unknown or null code falls back to the base exception, built from the error message
    // alone.
    val ex: ChimeSdkMessagingException = when(errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ChimeSdkMessagingException(errorDetails.message)
    }
    // This runs for whichever exception was chosen, including the fallback, so errorCode,
    // errorMessage and requestId are filled in before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
