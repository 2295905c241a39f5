/*
 * Holds one message attribute as a nullable list of strings, built only through the nested
 * Builder. The companion invoke and copy both run a lambda on a Builder and then call build. The
 * private constructor reads the builder's list reference once, so reassigning a builder field
 * after build does not change the built object.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A list of message attribute values.
 */
public class MessageAttributeValue private constructor(builder: Builder) {
    /**
     * The strings in a message attribute value.
     */
    public val stringValues: List<kotlin.String>? = builder.stringValues

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): MessageAttributeValue = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("MessageAttributeValue(")
        append("stringValues=$stringValues")
        append(")")
    }

    /**
     * A null list hashes to 0, which matches equals, where two null lists compare equal.
     */
    override fun hashCode(): kotlin.Int {
        var result = stringValues?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as MessageAttributeValue

        // List equality compares elements in order, so ["a", "b"] and ["b", "a"] are not equal.
        if (stringValues != other.stringValues) return false

        return true
    }

    /**
     * The Builder starts with this object's list reference rather than a copy of it, so the block
     * only has to set what should differ.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): MessageAttributeValue = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The strings in a message attribute value.
         */
        public var stringValues: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: MessageAttributeValue) : this() {
            this.stringValues = x.stringValues
        }

        @PublishedApi
        internal fun build(): MessageAttributeValue = MessageAttributeValue(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
