package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * Which push notifications a channel member receives.
 */
public sealed class AllowNotifications {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object All : AllowNotifications() {
        override val value: kotlin.String = "ALL"
    }

    public data object None : AllowNotifications() {
        override val value: kotlin.String = "NONE"
    }

    public data object Filtered : AllowNotifications() {
        override val value: kotlin.String = "FILTERED"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : AllowNotifications()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): AllowNotifications = when (value) {
            "ALL" -> All
            "NONE" -> None
            "FILTERED" -> Filtered
            else -> Unknown(value)
        }
    }
}
