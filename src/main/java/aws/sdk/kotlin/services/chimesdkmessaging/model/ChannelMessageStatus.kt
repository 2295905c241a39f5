package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The status of a channel message.
 */
public sealed class ChannelMessageStatus {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Sent : ChannelMessageStatus() {
        override val value: kotlin.String = "SENT"
    }

    public data object Pending : ChannelMessageStatus() {
        override val value: kotlin.String = "PENDING"
    }

    public data object Failed : ChannelMessageStatus() {
        override val value: kotlin.String = "FAILED"
    }

    public data object Denied : ChannelMessageStatus() {
        override val value: kotlin.String = "DENIED"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ChannelMessageStatus()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ChannelMessageStatus = when (value) {
            "SENT" -> Sent
            "PENDING" -> Pending
            "FAILED" -> Failed
            "DENIED" -> Denied
            else -> Unknown(value)
        }
    }
}
