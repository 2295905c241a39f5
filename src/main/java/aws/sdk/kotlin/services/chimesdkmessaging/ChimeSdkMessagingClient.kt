/*
 * Turns typed operation calls into blocking HTTP exchanges with the service at a fixed endpoint.
 * Each public method pairs its request type with that operation's serializer and deserializer and
 * passes all three to execute. execute builds a smithy HTTP request, replays it through the JDK's
 * java.net.http client, and wraps the raw reply back into a smithy HttpCall for the deserializer.
 * Every call of one client instance shares a single HttpClient, and each call gets its own
 * ExecutionContext, so no call order is required.
 */
package aws.sdk.kotlin.services.chimesdkmessaging

import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlowCallbackRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlowCallbackResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelFlowRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelFlowResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipForAppInstanceUserRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipForAppInstanceUserResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelModeratedByAppInstanceUserRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelModeratedByAppInstanceUserResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListSubChannelsRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListSubChannelsResponse
import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchChannelsRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchChannelsResponse
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ChannelFlowCallbackOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ChannelFlowCallbackOperationSerializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelFlowOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelFlowOperationSerializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelMembershipForAppInstanceUserOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelMembershipForAppInstanceUserOperationSerializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelMembershipOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelMembershipOperationSerializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelModeratedByAppInstanceUserOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.DescribeChannelModeratedByAppInstanceUserOperationSerializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ListChannelsOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ListChannelsOperationSerializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ListSubChannelsOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ListSubChannelsOperationSerializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.SearchChannelsOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.SearchChannelsOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

/**
 * Client for the channel-messaging service at [endpointUrl] (for example `http://127.0.0.1:8080`).
 * Each function sends one operation's request and returns its response; an error response is
 * thrown as a `ChimeSdkMessagingException` (or one of its modeled subclasses).
 */
public class ChimeSdkMessagingClient(private val endpointUrl: String) {
    /**
     * Created once per client and reused by every operation.
     */
    private val httpClient = HttpClient.newHttpClient()

    /**
     * The operation methods differ only in their request and response types and the serde pair
     * they pass, so a new operation needs a matching serializer/deserializer pair and one more
     * line of this shape.
     */
    public fun channelFlowCallback(input: ChannelFlowCallbackRequest): ChannelFlowCallbackResponse =
        execute(input, ChannelFlowCallbackOperationSerializer(), ChannelFlowCallbackOperationDeserializer())

    public fun describeChannelFlow(input: DescribeChannelFlowRequest): DescribeChannelFlowResponse =
        execute(input, DescribeChannelFlowOperationSerializer(), DescribeChannelFlowOperationDeserializer())

    public fun describeChannelMembership(input: DescribeChannelMembershipRequest): DescribeChannelMembershipResponse =
        execute(input, DescribeChannelMembershipOperationSerializer(), DescribeChannelMembershipOperationDeserializer())

    public fun describeChannelMembershipForAppInstanceUser(input: DescribeChannelMembershipForAppInstanceUserRequest): DescribeChannelMembershipForAppInstanceUserResponse =
        execute(input, DescribeChannelMembershipForAppInstanceUserOperationSerializer(), DescribeChannelMembershipForAppInstanceUserOperationDeserializer())

    public fun describeChannelModeratedByAppInstanceUser(input: DescribeChannelModeratedByAppInstanceUserRequest): DescribeChannelModeratedByAppInstanceUserResponse =
        execute(input, DescribeChannelModeratedByAppInstanceUserOperationSerializer(), DescribeChannelModeratedByAppInstanceUserOperationDeserializer())

    public fun listChannels(input: ListChannelsRequest): ListChannelsResponse =
        execute(input, ListChannelsOperationSerializer(), ListChannelsOperationDeserializer())

    public fun listSubChannels(input: ListSubChannelsRequest): ListSubChannelsResponse =
        execute(input, ListSubChannelsOperationSerializer(), ListSubChannelsOperationDeserializer())

    public fun searchChannels(input: SearchChannelsRequest): SearchChannelsResponse =
        execute(input, SearchChannelsOperationSerializer(), SearchChannelsOperationDeserializer())

    /**
     * Blocks the calling thread for the whole exchange; IOException or InterruptedException from
     * send propagates to the caller unchanged.
     */
    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context instance goes to both serialize and deserialize, so anything the
        // serializer records in it is visible when the reply is read.
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // When the serialized body yields no byte array, the request is sent with noBody() instead
        // of an empty array.
        val publisher = request.body.bytes?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody()
        val httpRequest = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.encodedPathAndQuery))
            .method(request.method.name, publisher)
        // java.net.http rejects restricted header names such as Host or Content-Length with
        // IllegalArgumentException, so a serializer that sets one makes the call fail here.
        request.headers.entries.forEach { (name, value) -> httpRequest.header(name, value) }
        // The whole reply body is read into memory before deserialization starts.
        val response = httpClient.send(httpRequest.build(), BodyHandlers.ofByteArray())
        // A zero-length reply becomes a null payload, which also makes the body HttpBody.Empty
        // below.
        val payload = response.body().takeIf { it.isNotEmpty() }
        val body = payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty
        // The original serialized request is kept beside the response, with the status and the
        // full multi-valued header map. execute never checks the status, so every success or error
        // decision is made by the deserializer.
        val call = HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), response.headers().map(), body))
        return deserializer.deserialize(context, call, payload)
    }
}
