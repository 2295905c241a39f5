/*
 * Maps the service's error code strings to singleton entries, plus an Unknown wrapper that keeps
 * any other string. fromValue compares its input with each listed string exactly, case included,
 * and returns the matching data object, or else a new Unknown holding the input. Either way, value
 * on the result always equals the string passed in. For example, fromValue("throttled") gives
 * Unknown("throttled"), not Throttled.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The error codes that the service returns.
 */
public sealed class ErrorCode {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    /**
     * Each entry's value must match its literal in fromValue exactly, or fromValue would return
     * Unknown for that code instead of this entry.
     */
    public data object BadRequest : ErrorCode() {
        override val value: kotlin.String = "BadRequest"
    }

    public data object Conflict : ErrorCode() {
        override val value: kotlin.String = "Conflict"
    }

    public data object Forbidden : ErrorCode() {
        override val value: kotlin.String = "Forbidden"
    }

    public data object NotFound : ErrorCode() {
        override val value: kotlin.String = "NotFound"
    }

    public data object PreconditionFailed : ErrorCode() {
        override val value: kotlin.String = "PreconditionFailed"
    }

    public data object ResourceLimitExceeded : ErrorCode() {
        override val value: kotlin.String = "ResourceLimitExceeded"
    }

    public data object ServiceFailure : ErrorCode() {
        override val value: kotlin.String = "ServiceFailure"
    }

    public data object AccessDenied : ErrorCode() {
        override val value: kotlin.String = "AccessDenied"
    }

    public data object ServiceUnavailable : ErrorCode() {
        override val value: kotlin.String = "ServiceUnavailable"
    }

    public data object Throttled : ErrorCode() {
        override val value: kotlin.String = "Throttled"
    }

    /**
     * Throttling is a separate entry from Throttled, with its own string, so matching one never
     * matches the other.
     */
    public data object Throttling : ErrorCode() {
        override val value: kotlin.String = "Throttling"
    }

    public data object Unauthorized : ErrorCode() {
        override val value: kotlin.String = "Unauthorized"
    }

    public data object Unprocessable : ErrorCode() {
        override val value: kotlin.String = "Unprocessable"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ErrorCode()

    /**
     * Listed entries are singletons, but each unmatched call builds a new Unknown, so compare
     * results with == rather than by identity; Unknown compares by its stored string.
     */
    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ErrorCode = when (value) {
            "BadRequest" -> BadRequest
            "Conflict" -> Conflict
            "Forbidden" -> Forbidden
            "NotFound" -> NotFound
            "PreconditionFailed" -> PreconditionFailed
            "ResourceLimitExceeded" -> ResourceLimitExceeded
            "ServiceFailure" -> ServiceFailure
            "AccessDenied" -> AccessDenied
            "ServiceUnavailable" -> ServiceUnavailable
            "Throttled" -> Throttled
            "Throttling" -> Throttling
            "Unauthorized" -> Unauthorized
            "Unprocessable" -> Unprocessable
            else -> Unknown(value)
        }
    }
}
