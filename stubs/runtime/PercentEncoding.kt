// Stand-in for the runtime library's percent-encoding.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes the UTF-8 bytes of a string, leaving only the unreserved characters as they are.
 */
public class PercentEncoding private constructor(private val unreserved: String) {
    public fun encode(value: String): String = buildString {
        for (byte in value.encodeToByteArray()) {
            val b = byte.toInt() and 0xff
            if (b.toChar() in unreserved) append(b.toChar()) else append("%%%02X".format(b))
        }
    }

    public companion object {
        /** For path labels and query values: ':', '/' and every other reserved character are encoded. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(('A'..'Z').joinToString("") + ('a'..'z').joinToString("") + ('0'..'9').joinToString("") + "-._~")
    }
}
