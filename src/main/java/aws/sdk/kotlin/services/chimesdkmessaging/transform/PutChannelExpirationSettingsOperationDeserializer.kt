package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.PutChannelExpirationSettingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class PutChannelExpirationSettingsOperationDeserializer : HttpDeserialize<PutChannelExpirationSettingsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutChannelExpirationSettingsResponse {
        val response = call.response
        // A non-success status is handed to the error path before any body parsing.
        if (!response.status.isSuccess()) throwPutChannelExpirationSettingsError(context, call)
        val builder = PutChannelExpirationSettingsResponse.Builder()
        // readAll may give null for an empty body. The builder's fields then stay unset.
        response.body.readAll()?.let { deserializePutChannelExpirationSettingsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
