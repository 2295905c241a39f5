/*
 * Reads the HTTP response for listing sub-channels. A non-success status goes to
 * throwListSubChannelsError before any body parsing. Otherwise the whole body is parsed into a
 * response builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.transform

import aws.sdk.kotlin.services.chimesdkmessaging.model.ListSubChannelsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListSubChannelsOperationDeserializer : HttpDeserialize<ListSubChannelsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListSubChannelsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwListSubChannelsError(context, call)
        }
        val builder = ListSubChannelsResponse.Builder()
        // When readAll yields null, the body parser is skipped and the builder keeps its default
        // values.
        response.body.readAll()?.let { deserializeListSubChannelsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
