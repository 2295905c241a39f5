package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The type of a channel message.
 */
public sealed class ChannelMessageType {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Standard : ChannelMessageType() {
        override val value: kotlin.String = "STANDARD"
    }

    public data object Control : ChannelMessageType() {
        override val value: kotlin.String = "CONTROL"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ChannelMessageType()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ChannelMessageType = when (value) {
            "STANDARD" -> Standard
            "CONTROL" -> Control
            else -> Unknown(value)
        }
    }
}
