package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The persistence setting of a channel message.
 */
public sealed class ChannelMessagePersistenceType {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Persistent : ChannelMessagePersistenceType() {
        override val value: kotlin.String = "PERSISTENT"
    }

    public data object NonPersistent : ChannelMessagePersistenceType() {
        override val value: kotlin.String = "NON_PERSISTENT"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : ChannelMessagePersistenceType()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): ChannelMessagePersistenceType = when (value) {
            "PERSISTENT" -> Persistent
            "NON_PERSISTENT" -> NonPersistent
            else -> Unknown(value)
        }
    }
}
