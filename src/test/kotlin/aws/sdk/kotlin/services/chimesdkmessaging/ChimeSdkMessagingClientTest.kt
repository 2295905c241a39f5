/*
 * Tests the ChimeSdkMessagingClient end to end against a MessagingServiceStub started once for the
 * whole class. Each test sends real requests and checks the answers against fixed ARNs and names.
 * Two groups of checks are covered: the data operations (listing, paging, search and describe),
 * and the errors the service returns for missing or outside bearers. The last tests call the
 * operation deserializers directly, with an HttpCall built by hand. This checks how unknown codes,
 * unreadable or empty error bodies, null list elements and enum values outside the model are
 * handled.
 */
package aws.sdk.kotlin.services.chimesdkmessaging

import aws.sdk.kotlin.services.chimesdkmessaging.model.AppInstanceUserMembershipSummary
import aws.sdk.kotlin.services.chimesdkmessaging.model.BadRequestException
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlowCallbackRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembership
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipType
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMode
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelPrivacy
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelSummary
import aws.sdk.kotlin.services.chimesdkmessaging.model.ChimeSdkMessagingException
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelFlowRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipForAppInstanceUserRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelMembershipRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.DescribeChannelModeratedByAppInstanceUserRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.ErrorCode
import aws.sdk.kotlin.services.chimesdkmessaging.model.FallbackAction
import aws.sdk.kotlin.services.chimesdkmessaging.model.ForbiddenException
import aws.sdk.kotlin.services.chimesdkmessaging.model.Identity
import aws.sdk.kotlin.services.chimesdkmessaging.model.InvocationType
import aws.sdk.kotlin.services.chimesdkmessaging.model.LambdaConfiguration
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListChannelsRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.ListSubChannelsRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.Processor
import aws.sdk.kotlin.services.chimesdkmessaging.model.ProcessorConfiguration
import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchChannelsRequest
import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchField
import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchFieldKey
import aws.sdk.kotlin.services.chimesdkmessaging.model.SearchFieldOperator
import aws.sdk.kotlin.services.chimesdkmessaging.model.SubChannelSummary
import aws.sdk.kotlin.services.chimesdkmessaging.model.UnauthorizedClientException
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ListChannelsOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.ListSubChannelsOperationDeserializer
import aws.sdk.kotlin.services.chimesdkmessaging.serde.SearchChannelsOperationDeserializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import messagingstub.MessagingServiceStub
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.TestInstance
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

/**
 * All ARNs share this prefix. The ones for Alice through Dave sit under the demo app instance.
 */
private const val PREFIX = "arn:example:messaging:local:000000000000:"
private const val DEMO = "${PREFIX}app-instance/demo"
private const val ALICE = "$DEMO/user/alice"
private const val BOB = "$DEMO/user/bob"
private const val CAROL = "$DEMO/user/carol"
private const val DAVE = "$DEMO/user/dave"
/**
 * Erin belongs to a different app instance, "other". The forbidden and empty-search tests rely on
 * this.
 */
private const val ERIN = "${PREFIX}app-instance/other/user/erin"
private const val GENERAL = "$DEMO/channel/general"
private const val TOWN_HALL = "$DEMO/channel/town-hall"

/**
 * Builds an Instant from epoch seconds and a nanosecond part. For example, at(1700003600,
 * 250_000_000) is 1700003600.25 seconds.
 */
private fun at(seconds: Long, nanos: Int = 0) = Instant.fromEpochSeconds(seconds, nanos)

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ChimeSdkMessagingClientTest {
    private val server = MessagingServiceStub.start(0)
    // The URL uses server.address.port, so the client follows whatever port the server is actually
    // bound to.
    private val client = ChimeSdkMessagingClient("http://127.0.0.1:${server.address.port}")

    @AfterAll
    fun stopServer() = server.stop(0)

    // This is the expected summary of the general channel. Three tests compare against it, so
    // listing and both describe operations must return the same summary values.
    private val generalSummary = ChannelSummary {
        channelArn = GENERAL
        lastMessageTimestamp = at(1700003600, 250_000_000)
        metadata = "Company-wide chatter"
        mode = ChannelMode.Unrestricted
        name = "general"
        privacy = ChannelPrivacy.Public
    }

    @Test
    fun listChannelsListsOnePrivacyOfTheAppInstanceInPages() {
        // No privacy is set here, so the expected answer is the three public channels on one page,
        // in this order, with no next token.
        val public = client.listChannels(ListChannelsRequest { appInstanceArn = DEMO; chimeBearer = ALICE })
        assertEquals(listOf("general", "announcements", "town-hall"), public.channels?.map { it.name })
        assertEquals(generalSummary, public.channels?.first())
        assertNull(public.nextToken)

        val names = mutableListOf<String?>()
        var token: String? = null
        // Pages through the private channels one at a time, feeding each nextToken back until it
        // is null. The first call, with a null token, gives project-x and a token. The second
        // gives leads and no token, so the loop ends after two pages.
        do {
            val page = client.listChannels(ListChannelsRequest {
                appInstanceArn = DEMO
                chimeBearer = ALICE
                privacy = ChannelPrivacy.Private
                maxResults = 1
                nextToken = token
            })
            assertEquals(1, page.channels?.size)
            // channels is non-null here because the size check just above passed.
            names += page.channels!!.map { it.name }
            token = page.nextToken
        } while (token != null)
        assertEquals(listOf<String?>("project-x", "leads"), names)
    }

    @Test
    fun listSubChannelsCountsTheMembersOfEachSubChannel() {
        val response = client.listSubChannels(ListSubChannelsRequest { channelArn = TOWN_HALL; chimeBearer = ALICE })
        assertEquals(TOWN_HALL, response.channelArn)
        // The list is compared in order, so the sub-channels must come back as sub-1, sub-2,
        // sub-3, with 3, 1 and 0 members.
        val expected = listOf(3 to "town-hall-sub-1", 1 to "town-hall-sub-2", 0 to "town-hall-sub-3").map { (count, id) ->
            SubChannelSummary { membershipCount = count; subChannelId = id }
        }
        assertEquals(expected, response.subChannels)
    }

    @Test
    fun searchChannelsMatchesMembersExactlyOrByInclusion() {
        // Sends a single Members field with the given operator and values, and returns the channel
        // names or null.
        fun search(operator: SearchFieldOperator, vararg members: String) = client.searchChannels(SearchChannelsRequest {
            chimeBearer = ALICE
            // this.operator is needed because the parameter operator shadows the builder property,
            // and a parameter cannot be assigned to.
            fields = listOf(SearchField { key = SearchFieldKey.Members; this.operator = operator; values = members.toList() })
        }).channels?.map { it.name }

        // Equals is expected to match only channels whose members are exactly Bob and Alice.
        // Includes is expected to match any channel that has Dave among its members.
        assertEquals(listOf("announcements", "project-x"), search(SearchFieldOperator.Equals, BOB, ALICE))
        assertEquals(listOf("town-hall", "leads"), search(SearchFieldOperator.Includes, DAVE))
        // A member of another app instance gives an empty channel list, not null and not an error.
        assertEquals(emptyList(), search(SearchFieldOperator.Includes, ERIN))
    }

    @Test
    fun channelFlowCallbackAnswersTheChannelAndCallback() {
        // The response is expected to echo back the channel ARN and callback id that were sent.
        val response = client.channelFlowCallback(ChannelFlowCallbackRequest {
            callbackId = "callback-1"
            channelArn = GENERAL
            channelMessage { messageId = "message-1"; content = "hello"; subChannelId = "sub" }
            deleteResource = false
        })
        assertEquals(GENERAL, response.channelArn)
        assertEquals("callback-1", response.callbackId)
    }

    @Test
    fun describeChannelFlowReadsProcessorsAndTimestamps() {
        // Unlike the other requests, this one sets no chimeBearer.
        val flow = client.describeChannelFlow(DescribeChannelFlowRequest { channelFlowArn = "${PREFIX}channel-flow/moderation" }).channelFlow
        // assertNotNull smart-casts flow, so the lines below can read its members without ?.
        assertNotNull(flow)
        assertEquals("moderation", flow.name)
        assertEquals(at(1699990000), flow.createdTimestamp)
        // The 500_000_000 nanoseconds check that a fractional timestamp, here x.5 seconds, is read
        // exactly.
        assertEquals(at(1699995000, 500_000_000), flow.lastUpdatedTimestamp)
        val lambda = LambdaConfiguration {
            invocationType = InvocationType.Async
            resourceArn = "arn:example:functions:local:000000000000:function/profanity-filter"
        }
        assertEquals(
            listOf(Processor {
                // this.lambda is needed because the local val lambda shadows the builder property.
                configuration = ProcessorConfiguration { this.lambda = lambda }
                executionOrder = 1
                fallbackAction = FallbackAction.Abort
                name = "profanity-filter"
            }),
            flow.processors,
        )
    }

    @Test
    fun describeChannelMembershipReadsTheMembership() {
        // Describes the given member of the given channel, with Alice as the bearer.
        fun describe(channel: String, member: String) = client.describeChannelMembership(DescribeChannelMembershipRequest {
            channelArn = channel
            memberArn = member
            chimeBearer = ALICE
        }).channelMembership

        assertEquals(
            ChannelMembership {
                channelArn = GENERAL
                createdTimestamp = at(1700000100, 500_000_000)
                invitedBy = Identity { arn = ALICE; name = "Alice Adams" }
                lastUpdatedTimestamp = at(1700000200)
                member = Identity { arn = BOB; name = "Bob Brown" }
                type = ChannelMembershipType.Default
            },
            describe(GENERAL, BOB),
        )
        // Dave's membership in town-hall is expected to be Hidden and to name the sub-channel he
        // is in.
        val elastic = describe(TOWN_HALL, DAVE)
        assertEquals(ChannelMembershipType.Hidden, elastic?.type)
        assertEquals("town-hall-sub-2", elastic?.subChannelId)
    }

    @Test
    fun describeChannelMembershipForAppInstanceUserReadsBothSummaries() {
        val membership = client.describeChannelMembershipForAppInstanceUser(DescribeChannelMembershipForAppInstanceUserRequest {
            appInstanceUserArn = BOB
            channelArn = GENERAL
            chimeBearer = ALICE
        }).channelMembership
        // The channel summary must equal the one listChannels returns for general.
        assertEquals(generalSummary, membership?.channelSummary)
        assertEquals(
            AppInstanceUserMembershipSummary { readMarkerTimestamp = at(1700002000); type = ChannelMembershipType.Default },
            membership?.appInstanceUserMembershipSummary,
        )
    }

    @Test
    fun describeChannelModeratedByAppInstanceUserReadsTheChannel() {
        fun describe(user: String) = client.describeChannelModeratedByAppInstanceUser(DescribeChannelModeratedByAppInstanceUserRequest {
            appInstanceUserArn = user
            channelArn = GENERAL
            chimeBearer = ALICE
        })
        assertEquals(generalSummary, describe(ALICE).channel?.channelSummary)
        // Carol is expected to be refused with BadRequestException when asked about as a moderator
        // of general.
        assertFailsWith<BadRequestException> { describe(CAROL) }
    }

    @Test
    fun modeledErrorsCarryTheServiceCodeMessageAndRequestId() {
        // The request has no appInstanceArn. code is the ErrorCode read from the body, errorCode
        // is the error type name, and the status 400 is kept on the exception.
        val badRequest = assertFailsWith<BadRequestException> { client.listChannels(ListChannelsRequest { chimeBearer = ALICE }) }
        assertEquals(ErrorCode.BadRequest, badRequest.code)
        assertEquals("Missing required query parameter app-instance-arn", badRequest.message)
        assertEquals("BadRequestException", badRequest.errorCode)
        assertNotNull(badRequest.requestId)
        assertEquals(400, badRequest.response?.status?.value)

        // Requests without a chimeBearer are expected to be refused as unauthorized, both here and
        // for searchChannels below.
        val unauthorized = assertFailsWith<UnauthorizedClientException> { client.listSubChannels(ListSubChannelsRequest { channelArn = TOWN_HALL }) }
        assertEquals(ErrorCode.Unauthorized, unauthorized.code)
        assertFailsWith<UnauthorizedClientException> {
            client.searchChannels(SearchChannelsRequest {
                fields = listOf(SearchField { key = SearchFieldKey.Members; operator = SearchFieldOperator.Includes; values = listOf(BOB) })
            })
        }
    }

    @Test
    fun aBearerOutsideTheChannelOrItsAppInstanceIsForbidden() {
        // Erin's app instance differs from the channel's, so describing, listing and listing
        // sub-channels are all expected to be forbidden.
        val forbidden = assertFailsWith<ForbiddenException> {
            client.describeChannelMembership(DescribeChannelMembershipRequest {
                channelArn = GENERAL
                memberArn = BOB
                chimeBearer = ERIN
            })
        }
        assertEquals(ErrorCode.Forbidden, forbidden.code)
        assertFailsWith<ForbiddenException> { client.listChannels(ListChannelsRequest { appInstanceArn = DEMO; chimeBearer = ERIN }) }
        assertFailsWith<ForbiddenException> { client.listSubChannels(ListSubChannelsRequest { channelArn = TOWN_HALL; chimeBearer = ERIN }) }
    }

    // Builds a call with an empty request and an empty response body. Each header becomes a
    // one-value list. The error body is passed to deserialize separately, as its payload argument.
    private fun call(status: Int, vararg headers: Pair<String, String>) =
        HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), headers.associate { (k, v) -> k to listOf(v) }, HttpBody.Empty))

    @Test
    fun unknownErrorCodesAndUnreadableErrorBodiesBecomeTheBaseException() {
        val unknown = assertFailsWith<ChimeSdkMessagingException> {
            // The type header carries a namespace before # and a suffix after :. The expected
            // errorCode is just "SlowDownException". That name is not modeled, so the base
            // exception is expected, with the message taken from the body and the request id from
            // the header.
            ListSubChannelsOperationDeserializer().deserialize(
                ExecutionContext(),
                call(503, "X-Amzn-ErrorType" to "aws.protocols#SlowDownException:http://internal.example/", "X-Amzn-RequestId" to "req-1"),
                """{"Message":"slow down"}""".encodeToByteArray(),
            )
        }
        // assertFailsWith also passes for subclasses. Only this exact class comparison shows that
        // no modeled exception was chosen.
        assertEquals(ChimeSdkMessagingException::class, unknown::class)
        assertEquals("slow down", unknown.message)
        assertEquals("SlowDownException", unknown.errorCode)
        assertEquals("req-1", unknown.requestId)

        val unreadable = assertFailsWith<ChimeSdkMessagingException> {
            // An HTML body cannot be read as JSON. The base exception is expected with a fixed
            // message, the parse failure as its cause, and the 502 response attached.
            ListChannelsOperationDeserializer().deserialize(ExecutionContext(), call(502), "<html>Bad Gateway</html>".encodeToByteArray())
        }
        assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
        assertNotNull(unreadable.cause)
        assertEquals(502, unreadable.response?.status?.value)
    }

    @Test
    fun anEmptyErrorBodyStillGivesTheModeledException() {
        val forbidden = assertFailsWith<ForbiddenException> {
            // The header name is in lower case here, unlike the test above, and there is no body
            // at all. The type still comes from the header.
            SearchChannelsOperationDeserializer().deserialize(ExecutionContext(), call(403, "x-amzn-ErrorType" to "ForbiddenException"), null)
        }
        assertEquals("ForbiddenException", forbidden.errorCode)
    }

    @Test
    fun aNullChannelFailsTheResponseAndUnlistedValuesAreKept() {
        // Reads a successful ListChannels body from the given JSON text.
        fun read(body: String) = ListChannelsOperationDeserializer().deserialize(ExecutionContext(), call(200), body.encodeToByteArray())

        // A null element inside Channels is expected to fail the whole response, not be dropped.
        assertFailsWith<DeserializationException> { read("""{"Channels":[{"Name":"a"},null]}""") }
        // "SECRET" is no known privacy, so it is kept as Unknown("SECRET"). "RESTRICTED" maps to
        // Restricted. The unknown Extra member is skipped, and single() checks that exactly one
        // channel was read.
        val channel = read("""{"Channels":[{"Privacy":"SECRET","Mode":"RESTRICTED","Extra":[{}]}],"NextToken":"2"}""").channels?.single()
        assertEquals(ChannelPrivacy.Unknown("SECRET"), channel?.privacy)
        assertEquals(ChannelMode.Restricted, channel?.mode)
    }
}
