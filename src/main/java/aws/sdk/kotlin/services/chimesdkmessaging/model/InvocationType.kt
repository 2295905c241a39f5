package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * How a Lambda processor is invoked.
 */
public sealed class InvocationType {
    /**
     * The value on the wire.
     */
    public abstract val value: kotlin.String

    public data object Async : InvocationType() {
        override val value: kotlin.String = "ASYNC"
    }

    /**
     * A value that this version of the library does not list, kept as it came.
     */
    public data class Unknown(override val value: kotlin.String) : InvocationType()

    public companion object {
        /**
         * The entry whose value is [value], or [Unknown] when none is.
         */
        public fun fromValue(value: kotlin.String): InvocationType = when (value) {
            "ASYNC" -> Async
            else -> Unknown(value)
        }
    }
}
