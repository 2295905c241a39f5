package aws.sdk.kotlin.services.chimesdkmessaging.serde

import aws.sdk.kotlin.services.chimesdkmessaging.model.ListSubChannelsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for `ListSubChannels` operation.
 */
public class ListSubChannelsOperationDeserializer : HttpDeserializer.NonStreaming<ListSubChannelsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSubChannelsResponse {
        // Any non-success status throws here, because throwListSubChannelsError never returns.
        if (!call.response.status.isSuccess()) {
            throwListSubChannelsError(context, call, payload)
        }

        val builder = ListSubChannelsResponse.Builder()
        // A null payload skips body parsing, so the response comes only from an empty builder.
        // correctErrors still runs before build.
        if (payload != null) {
            deserializeListSubChannelsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
