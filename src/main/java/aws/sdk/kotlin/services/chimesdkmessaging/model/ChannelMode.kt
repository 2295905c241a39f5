package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The mode of a channel.
 */
public sealed class ChannelMode {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Unrestricted : ChannelMode() {
        override val value: kotlin.String = "UNRESTRICTED"
    }

    public data object Restricted : ChannelMode() {
        override val value: kotlin.String = "RESTRICTED"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ChannelMode()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ChannelMode = when (value) {
            "UNRESTRICTED" -> Unrestricted
            "RESTRICTED" -> Restricted
            else -> Unknown(value)
        }
    }
}
