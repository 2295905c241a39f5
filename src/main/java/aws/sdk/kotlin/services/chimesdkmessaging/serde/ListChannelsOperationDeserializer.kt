package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for `ListChannels` operation.
 */
public class ListChannelsOperationDeserializer : HttpDeserializer.NonStreaming<ListChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListChannelsResponse {
        if (!call.response.status.isSuccess()) {
            throwListChannelsError(context, call, payload)
        }

        val builder = ListChannelsResponse.Builder()
        if (payload != null) {
            deserializeListChannelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
