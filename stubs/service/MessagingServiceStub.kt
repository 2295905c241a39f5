// A stand-in for the messaging service: a small local HTTP server that answers the
// client's operations from a seed (the classpath resource /seed.json). It is NOT the real
// service; it exists so the client can be exercised end to end on this machine.
package messagingstub

import com.fasterxml.jackson.core.StreamWriteFeature
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.json.JsonMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.UUID

// Floats stay BigDecimal so timestamps such as 1700000000.5 go out exactly as seeded.
private val mapper = JsonMapper.builder()
    .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
    .enable(StreamWriteFeature.WRITE_BIGDECIMAL_AS_PLAIN)
    .build()

/** A modeled error: answered as a restJson1 error with the given status and type. */
private class ServiceError(val status: Int, val type: String, val code: String, message: String) : Exception(message)

private fun badRequest(message: String) = ServiceError(400, "BadRequestException", "BadRequest", message)

/** Percent-decodes a path segment or query part ('+' stays a plus sign). */
private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

/** The service state, loaded fresh from the seed on every start. */
private class State(seed: JsonNode) {
    val userNames = HashMap<String, String>()
    val userApps = HashMap<String, String>() // user ARN -> app instance ARN
    val channels = ArrayList<Pair<String, JsonNode>>() // (app instance ARN, channel)
    val flows: List<JsonNode> = seed.path("ChannelFlows").toList()
    val callbacks: MutableList<JsonNode> = Collections.synchronizedList(ArrayList())

    init {
        for (app in seed.path("AppInstances")) {
            for (u in app.path("Users")) {
                userNames[u.path("Arn").asText()] = u.path("Name").asText()
                userApps[u.path("Arn").asText()] = app.path("AppInstanceArn").asText()
            }
            for (c in app.path("Channels")) channels += app.path("AppInstanceArn").asText() to c
        }
    }

    fun channel(arn: String): JsonNode? = channels.firstOrNull { it.second.path("ChannelArn").asText() == arn }?.second

    fun requireChannel(arn: String): JsonNode = channel(arn) ?: throw badRequest("Channel $arn does not exist")

    /** The channel, which [bearer] may read only as a user of the channel's app instance. */
    fun requireChannel(arn: String, bearer: String): JsonNode =
        requireChannel(arn).also { ch -> requireUserOf(channels.first { it.second === ch }.first, bearer) }

    fun requireUserOf(app: String, bearer: String) {
        if (userApps[bearer] != app) throw ServiceError(403, "ForbiddenException", "Forbidden", "$bearer is not a user of app instance $app")
    }

    fun memberArns(ch: JsonNode): List<String> = ch.path("Members").map { it.path("Member").asText() }

    fun membership(ch: JsonNode, user: String): JsonNode? = ch.path("Members").firstOrNull { it.path("Member").asText() == user }

    fun subChannelOf(ch: JsonNode, user: String): String? =
        ch.path("SubChannels").firstOrNull { sc -> sc.path("Members").any { it.asText() == user } }?.path("SubChannelId")?.asText()

    fun identity(arn: String): ObjectNode = mapper.createObjectNode().put("Arn", arn).also { o ->
        userNames[arn]?.let { o.put("Name", it) }
    }
}

/** Copies the named members of [src] that are present into a new object. */
private fun pick(src: JsonNode, vararg names: String): ObjectNode {
    val out = mapper.createObjectNode()
    for (n in names) src.get(n)?.takeUnless { it.isNull }?.let { out.set<JsonNode>(n, it.deepCopy()) }
    return out
}

private fun summary(ch: JsonNode) = pick(ch, "Name", "ChannelArn", "Mode", "Privacy", "Metadata", "LastMessageTimestamp")

/** One decoded request. */
private class Request(ex: HttpExchange) {
    val method: String = ex.requestMethod
    val rawPath: String = ex.requestURI.rawPath
    val path: List<String> = rawPath.split('/').drop(1).map(::decode)
    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
    }
    val bearer: String? = ex.requestHeaders.getFirst("x-amz-chime-bearer")?.takeIf { it.isNotBlank() }
    private val bodyBytes: ByteArray = ex.requestBody.readBytes()

    fun body(): JsonNode {
        if (bodyBytes.isEmpty()) return mapper.createObjectNode()
        val node = try { mapper.readTree(bodyBytes) } catch (e: Exception) { throw badRequest("Request body is not valid JSON") }
        if (node == null || !node.isObject) throw badRequest("Request body must be a JSON object")
        return node
    }

    fun requireBearer(): String = bearer
        ?: throw ServiceError(401, "UnauthorizedClientException", "Unauthorized", "Missing x-amz-chime-bearer header")

    fun requireQuery(name: String): String = query[name]?.takeIf { it.isNotEmpty() }
        ?: throw badRequest("Missing required query parameter $name")
}

/** Puts one page of [items] into [out] under [field], with NextToken (an offset) when more remain. */
private fun page(r: Request, items: List<JsonNode>, out: ObjectNode, field: String): ObjectNode {
    val max = r.query["max-results"]?.let { v ->
        v.toIntOrNull()?.takeIf { it in 1..50 } ?: throw badRequest("max-results must be an integer from 1 to 50, got '$v'")
    } ?: 50
    val start = r.query["next-token"]?.let { v ->
        v.toIntOrNull()?.takeIf { it in 0..items.size } ?: throw badRequest("next-token '$v' is not a token issued by this service")
    } ?: 0
    val end = minOf(items.size, start + max)
    out.putArray(field).addAll(items.subList(start, end))
    if (end < items.size) out.put("NextToken", end.toString())
    return out
}

private class Handler(val state: State) {
    /**
     * Requests are routed by method, path and query alone, and no request signature is checked,
     * whereas the real service rejects requests that are not signed with Signature Version 4.
     */
    fun route(r: Request): JsonNode {
        val p = r.path
        val get = r.method == "GET"
        val post = r.method == "POST"
        val channelPath = p.size == 2 && p[0] == "channels"
        return when {
            get && p == listOf("channels") -> listChannels(r)
            post && p == listOf("channels") && r.query["operation"] == "search" -> searchChannels(r)
            get && p.size == 3 && p[0] == "channels" && p[2] == "subchannels" -> listSubChannels(r, p[1])
            get && p.size == 4 && p[0] == "channels" && p[2] == "memberships" -> describeMembership(r, p[1], p[3])
            get && p.size == 2 && p[0] == "channel-flows" -> describeFlow(p[1])
            post && channelPath && r.query["operation"] == "channel-flow-callback" -> callback(r, p[1])
            get && channelPath && r.query["scope"] == "app-instance-user-membership" -> membershipForUser(r, p[1])
            get && channelPath && r.query["scope"] == "app-instance-user-moderated-channel" -> moderatedByUser(r, p[1])
            else -> throw ServiceError(404, "NotFoundException", "NotFound", "No operation matches ${r.method} ${r.rawPath}")
        }
    }

    fun listChannels(r: Request): JsonNode {
        val bearer = r.requireBearer()
        val app = r.requireQuery("app-instance-arn")
        state.requireUserOf(app, bearer)
        val privacy = r.query["privacy"] ?: "PUBLIC"
        // Any user of the app instance may list PRIVATE channels here, whereas the real service
        // lets only an app instance admin retrieve private channels.
        if (privacy != "PUBLIC" && privacy != "PRIVATE") throw badRequest("privacy must be PUBLIC or PRIVATE, got '$privacy'")
        val items = state.channels.filter { (a, c) -> a == app && c.path("Privacy").asText() == privacy }.map { summary(it.second) }
        return page(r, items, mapper.createObjectNode(), "Channels")
    }

    fun listSubChannels(r: Request, channelArn: String): JsonNode {
        val ch = state.requireChannel(channelArn, r.requireBearer())
        val items = ch.path("SubChannels").map { sc ->
            mapper.createObjectNode().put("SubChannelId", sc.path("SubChannelId").asText()).put("MembershipCount", sc.path("Members").size())
        }
        return page(r, items, mapper.createObjectNode().put("ChannelArn", channelArn), "SubChannels")
    }

    fun searchChannels(r: Request): JsonNode {
        val bearer = r.requireBearer()
        val fields = r.body().get("Fields")
        if (fields == null || !fields.isArray || fields.size() == 0) throw badRequest("Fields must be a non-empty list")
        val tests = fields.map { f ->
            val key = f.path("Key").asText()
            val op = f.path("Operator").asText()
            val values = f.path("Values").map { it.asText() }.toSet()
            if (key != "MEMBERS") throw badRequest("Unsupported search field key '$key'; only MEMBERS is supported")
            if (values.isEmpty()) throw badRequest("Search field Values must be a non-empty list")
            when (op) {
                "EQUALS" -> { members: Set<String> -> members == values }
                "INCLUDES" -> { members: Set<String> -> members.containsAll(values) }
                else -> throw badRequest("Unsupported search operator '$op'; use EQUALS or INCLUDES")
            }
        }
        val items = state.channels.filter { it.first == state.userApps[bearer] }.map { it.second }
            .filter { c -> val members = state.memberArns(c).toSet(); tests.all { it(members) } }
            .map(::summary)
        return page(r, items, mapper.createObjectNode(), "Channels")
    }

    fun callback(r: Request, channelArn: String): JsonNode {
        state.requireChannel(channelArn)
        val body = r.body()
        // Only CallbackId is checked, and the body is appended to callbacks as it is. The real
        // service also requires a ChannelMessage and applies the processed message to the channel,
        // which this stub never does.
        val id = body.get("CallbackId")?.takeIf { it.isTextual && it.asText().isNotEmpty() }?.asText()
            ?: throw badRequest("CallbackId is required")
        state.callbacks.add((body.deepCopy() as ObjectNode).put("ChannelArn", channelArn))
        return mapper.createObjectNode().put("ChannelArn", channelArn).put("CallbackId", id)
    }

    fun describeFlow(flowArn: String): JsonNode {
        val flow = state.flows.firstOrNull { it.path("ChannelFlowArn").asText() == flowArn }
            ?: throw badRequest("Channel flow $flowArn does not exist")
        val out = pick(flow, "ChannelFlowArn", "Name", "Processors", "CreatedTimestamp", "LastUpdatedTimestamp")
        return mapper.createObjectNode().set("ChannelFlow", out)
    }

    fun describeMembership(r: Request, channelArn: String, memberArn: String): JsonNode {
        val bearer = r.requireBearer()
        val ch = state.requireChannel(channelArn)
        if (state.membership(ch, bearer) == null) {
            throw ServiceError(403, "ForbiddenException", "Forbidden", "$bearer is not a member of channel $channelArn")
        }
        val m = state.membership(ch, memberArn) ?: throw badRequest("$memberArn is not a member of channel $channelArn")
        val sub = state.subChannelOf(ch, memberArn)
        r.query["sub-channel-id"]?.let { asked ->
            if (asked != sub) throw badRequest("$memberArn is not a member of sub-channel $asked of channel $channelArn")
        }
        val out = mapper.createObjectNode().put("ChannelArn", channelArn)
        out.set<JsonNode>("Member", state.identity(memberArn))
        out.setAll<JsonNode>(pick(m, "Type"))
        m.get("InvitedBy")?.let { out.set<JsonNode>("InvitedBy", state.identity(it.asText())) }
        out.setAll<JsonNode>(pick(m, "CreatedTimestamp", "LastUpdatedTimestamp"))
        sub?.let { out.put("SubChannelId", it) }
        return mapper.createObjectNode().set("ChannelMembership", out)
    }

    fun membershipForUser(r: Request, channelArn: String): JsonNode {
        val bearer = r.requireBearer()
        val user = r.requireQuery("app-instance-user-arn")
        val ch = state.requireChannel(channelArn, bearer)
        val m = state.membership(ch, user) ?: throw badRequest("$user is not a member of channel $channelArn")
        val userSummary = pick(m, "Type", "ReadMarkerTimestamp")
        state.subChannelOf(ch, user)?.let { userSummary.put("SubChannelId", it) }
        val out = mapper.createObjectNode()
        out.set<JsonNode>("ChannelSummary", summary(ch))
        out.set<JsonNode>("AppInstanceUserMembershipSummary", userSummary)
        return mapper.createObjectNode().set("ChannelMembership", out)
    }

    fun moderatedByUser(r: Request, channelArn: String): JsonNode {
        val bearer = r.requireBearer()
        val user = r.requireQuery("app-instance-user-arn")
        val ch = state.requireChannel(channelArn, bearer)
        if (ch.path("Moderators").none { it.asText() == user }) throw badRequest("$user does not moderate channel $channelArn")
        val out = mapper.createObjectNode()
        out.set<JsonNode>("ChannelSummary", summary(ch))
        return mapper.createObjectNode().set("Channel", out)
    }

    fun handle(ex: HttpExchange) {
        val requestId = UUID.randomUUID().toString()
        var status = 200
        val body: JsonNode = try {
            route(Request(ex))
        } catch (e: ServiceError) {
            status = e.status
            ex.responseHeaders.add("x-amzn-ErrorType", e.type)
            mapper.createObjectNode().put("Code", e.code).put("Message", e.message)
        } catch (e: Exception) {
            status = 500
            ex.responseHeaders.add("x-amzn-ErrorType", "ServiceFailureException")
            mapper.createObjectNode().put("Code", "ServiceFailure").put("Message", "Stand-in failure: $e")
        }
        val bytes = mapper.writeValueAsBytes(body)
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.responseHeaders.add("x-amzn-RequestId", requestId)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

object MessagingServiceStub {
    /** Starts a stand-in on 127.0.0.1:[port] (0 = any free port) with fresh state from /seed.json. */
    fun start(port: Int): HttpServer {
        val seed = MessagingServiceStub::class.java.getResourceAsStream("/seed.json")?.use { mapper.readTree(it) }
            ?: error("classpath resource /seed.json not found")
        val handler = Handler(State(seed))
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> try { handler.handle(ex) } finally { ex.close() } }
        server.start()
        return server
    }
}

fun main(args: Array<String>) {
    val server = MessagingServiceStub.start(args.getOrNull(0)?.toInt() ?: 0)
    println("http://127.0.0.1:${server.address.port}")
    System.out.flush()
    Thread.currentThread().join()
}
