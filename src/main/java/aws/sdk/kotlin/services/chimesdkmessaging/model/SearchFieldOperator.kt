package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * How a channel search compares field values.
 */
public sealed class SearchFieldOperator {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Equals : SearchFieldOperator() {
        override val value: kotlin.String = "EQUALS"
    }

    public data object Includes : SearchFieldOperator() {
        override val value: kotlin.String = "INCLUDES"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : SearchFieldOperator()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): SearchFieldOperator = when (value) {
            "EQUALS" -> Equals
            "INCLUDES" -> Includes
            else -> Unknown(value)
        }
    }
}
