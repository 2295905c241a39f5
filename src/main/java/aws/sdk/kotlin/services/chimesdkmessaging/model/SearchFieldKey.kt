package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The key that a channel search matches on.
 */
public sealed class SearchFieldKey {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Members : SearchFieldKey() {
        override val value: kotlin.String = "MEMBERS"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : SearchFieldKey()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): SearchFieldKey = when (value) {
            "MEMBERS" -> Members
            else -> Unknown(value)
        }
    }
}
