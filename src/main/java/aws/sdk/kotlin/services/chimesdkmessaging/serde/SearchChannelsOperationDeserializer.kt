package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchChannelsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for `SearchChannels` operation.
 */
public class SearchChannelsOperationDeserializer : HttpDeserializer.NonStreaming<SearchChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SearchChannelsResponse {
        if (!call.response.status.isSuccess()) {
            throwSearchChannelsError(context, call, payload)
        }

        val builder = SearchChannelsResponse.Builder()
        if (payload != null) {
            deserializeSearchChannelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
