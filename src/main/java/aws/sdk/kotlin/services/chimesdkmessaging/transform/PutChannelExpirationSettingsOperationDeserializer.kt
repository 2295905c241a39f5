/*
 * Turns the HTTP response of a PutChannelExpirationSettings call into a response object or a
 * thrown exception. On a success status, the body is read and its JSON fields fill a response
 * builder. On any other status, the body is read into bytes and decoded as a restJson1 error. The
 * error code then picks a typed exception deserializer, and the exception is thrown with error
 * metadata attached.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.PutChannelExpirationSettingsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class PutChannelExpirationSettingsOperationDeserializer : HttpDeserialize<PutChannelExpirationSettingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutChannelExpirationSettingsResponse {
        val response = call.response
        // The error function returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) throwPutChannelExpirationSettingsError(context, call)
        val builder = PutChannelExpirationSettingsResponse.Builder()
        // When readAll yields null, parsing is skipped and the builder keeps its unset fields.
        response.body.readAll()?.let { deserializePutChannelExpirationSettingsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwPutChannelExpirationSettingsError(context: ExecutionContext, call: HttpCall): Nothing {
    // The bytes read here are placed into a copied call, so each per-code deserializer below reads
    // this same payload through errorCall.
    val payloadBytes = call.response.body.readAll()
    val rawResponse = call.response.withPayload(payloadBytes)
    val errorCall = call.copy(response = rawResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payloadBytes)
    } catch (ex: Exception) {
        val err = ChimeSdkMessagingException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, rawResponse, null)
        throw err
    }

    // Codes are matched as exact strings. Any other code becomes the base exception carrying the
    // service's message.
    val ex = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, errorCall)
        "ServiceFailureException" -> ServiceFailureExceptionDeserializer().deserialize(context, errorCall)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, errorCall)
        "ForbiddenException" -> ForbiddenExceptionDeserializer().deserialize(context, errorCall)
        "UnauthorizedClientException" -> UnauthorizedClientExceptionDeserializer().deserialize(context, errorCall)
        "ThrottledClientException" -> ThrottledClientExceptionDeserializer().deserialize(context, errorCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, errorCall)
        else -> ChimeSdkMessagingException(
            errorDetails.message
        )
    }
    // Metadata from the raw response and the parsed details is attached on every branch, including
    // the typed exceptions.
    setAseErrorMetadata(ex, rawResponse, errorDetails)
    throw ex
}

/**
 * Reads the JSON body into the builder. ChannelArn is a string, ExpirationSettings is a nested
 * object, and any other key is skipped.
 */
internal fun deserializePutChannelExpirationSettingsOperationBody(builder: PutChannelExpirationSettingsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CHANNELARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ChannelArn"))
        val EXPIRATIONSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ExpirationSettings"))
                val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CHANNELARN_DESCRIPTOR)
            field(EXPIRATIONSETTINGS_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    CHANNELARN_DESCRIPTOR.index -> builder.channelArn = deserializeString()
                    // The nested object is read by the same deserializer instance, so the outer
                    // loop resumes after the nested object ends.
                    EXPIRATIONSETTINGS_DESCRIPTOR.index -> builder.expirationSettings = deserializeExpirationSettingsDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    
}
