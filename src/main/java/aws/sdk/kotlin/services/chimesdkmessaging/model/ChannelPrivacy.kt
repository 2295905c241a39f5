package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The privacy setting of a channel.
 */
public sealed class ChannelPrivacy {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Public : ChannelPrivacy() {
        override val value: kotlin.String = "PUBLIC"
    }

    public data object Private : ChannelPrivacy() {
        override val value: kotlin.String = "PRIVATE"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ChannelPrivacy()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ChannelPrivacy = when (value) {
            "PUBLIC" -> Public
            "PRIVATE" -> Private
            else -> Unknown(value)
        }
    }
}
