// Stand-in for the runtime library's HTTP types, as plain Kotlin classes. Sending is left to the
// client, which uses java.net.http.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public enum class HttpMethod { GET, POST }

public sealed class HttpBody(public val bytes: ByteArray?) {
    public object Empty : HttpBody(null)

    private class Bytes(bytes: ByteArray) : HttpBody(bytes)

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = Bytes(bytes)
    }
}

@JvmInline
public value class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** A response; header names may come in any case. */
public class HttpResponse(public val status: HttpStatusCode, public val headers: Map<String, List<String>>, public val body: HttpBody)

public data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
