package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The type of a channel membership.
 */
public sealed class ChannelMembershipType {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Default : ChannelMembershipType() {
        override val value: kotlin.String = "DEFAULT"
    }

    public data object Hidden : ChannelMembershipType() {
        override val value: kotlin.String = "HIDDEN"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ChannelMembershipType()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ChannelMembershipType = when (value) {
            "DEFAULT" -> Default
            "HIDDEN" -> Hidden
            else -> Unknown(value)
        }
    }
}
