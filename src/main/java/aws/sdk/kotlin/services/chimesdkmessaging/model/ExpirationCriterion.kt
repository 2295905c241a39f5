package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * What a channel's expiration is counted from.
 */
public sealed class ExpirationCriterion {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object CreatedTimestamp : ExpirationCriterion() {
        override val value: kotlin.String = "CREATED_TIMESTAMP"
    }

    public data object LastMessageTimestamp : ExpirationCriterion() {
        override val value: kotlin.String = "LAST_MESSAGE_TIMESTAMP"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ExpirationCriterion()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ExpirationCriterion = when (value) {
            "CREATED_TIMESTAMP" -> CreatedTimestamp
            "LAST_MESSAGE_TIMESTAMP" -> LastMessageTimestamp
            else -> Unknown(value)
        }
    }
}
