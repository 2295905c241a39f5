// Stand-in for the runtime library's request builder.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit): Unit = url.block()

public fun HttpRequestBuilder.headers(block: HeadersBuilder.() -> Unit): Unit = headers.block()

public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    /** The path and query, as they go on the request line: e.g. /channels?max-results=1 */
    public val encodedPathAndQuery: String
        get() = path.encoded + if (parameters.encoded.isEmpty()) "" else parameters.encoded.joinToString("&", "?")
}

public class PathBuilder {
    /** The path, already percent-encoded. */
    public var encoded: String = ""
}

public class ParametersBuilder {
    internal val encoded = mutableListOf<String>()

    /** Adds names and values as they are; [encoding] encodes them for the query string. */
    public fun decodedParameters(encoding: PercentEncoding = PercentEncoding.SmithyLabel, block: DecodedParameters.() -> Unit): Unit =
        DecodedParameters(encoding).block()

    public inner class DecodedParameters(private val encoding: PercentEncoding) {
        public fun add(name: String, value: String) {
            encoded += encoding.encode(name) + "=" + encoding.encode(value)
        }
    }
}

public class HeadersBuilder {
    private val values = mutableListOf<Pair<String, String>>()

    public val entries: List<Pair<String, String>> get() = values

    public fun append(name: String, value: String) {
        values += name to value
    }

    /** Sets the header only when no value of that name is there yet. */
    public fun setMissing(name: String, value: String) {
        if (values.none { it.first.equals(name, ignoreCase = true) }) append(name, value)
    }
}
