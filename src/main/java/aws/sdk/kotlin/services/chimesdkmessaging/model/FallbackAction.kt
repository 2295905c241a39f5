package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * What happens to a message when a processor cannot be reached.
 */
public sealed class FallbackAction {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Continue : FallbackAction() {
        override val value: kotlin.String = "CONTINUE"
    }

    public data object Abort : FallbackAction() {
        override val value: kotlin.String = "ABORT"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : FallbackAction()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): FallbackAction = when (value) {
            "CONTINUE" -> Continue
            "ABORT" -> Abort
            else -> Unknown(value)
        }
    }
}
