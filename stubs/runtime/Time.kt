// Stand-in for the runtime library's time types: an instant with value equality, and the one
// timestamp format that the service uses.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time, with nanosecond precision. Two instants are equal when they name the same point.
 */
public class Instant private constructor(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value

    override fun hashCode(): Int = value.hashCode()

    // ISO-8601, e.g. 2023-11-14T22:13:20.500Z
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))
    }
}

public enum class TimestampFormat {
    /** Seconds since the epoch as a JSON number, with a fraction for the sub-second part. */
    EPOCH_SECONDS,
}
