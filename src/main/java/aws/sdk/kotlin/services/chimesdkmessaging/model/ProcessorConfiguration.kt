/*
 * Wraps an optional LambdaConfiguration as a processor's settings, immutable once built. Callers
 * build it through the companion invoke or copy, which both run a lambda on a Builder and then
 * call build. The private constructor reads the lambda field at that moment, so later builder
 * changes are not seen.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A processor's metadata.
 */
public class ProcessorConfiguration private constructor(builder: Builder) {
    /**
     * Indicates that the processor is of type Lambda.
     */
    public val lambda: LambdaConfiguration? = builder.lambda

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ProcessorConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ProcessorConfiguration(")
        append("lambda=$lambda")
        append(")")
    }

    /**
     * A null lambda hashes to 0, which matches equals, where two nulls compare equal.
     */
    override fun hashCode(): kotlin.Int {
        var result = lambda?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class must match; an instance of any other class never counts as equal.
        if (other == null || this::class != other::class) return false

        other as ProcessorConfiguration

        if (lambda != other.lambda) return false

        return true
    }

    /**
     * Seeds a Builder with the current lambda reference, so an empty block yields an equal object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ProcessorConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Indicates that the processor is of type Lambda.
         */
        public var lambda: LambdaConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ProcessorConfiguration) : this() {
            // The same LambdaConfiguration instance is shared with the source, not duplicated.
            this.lambda = x.lambda
        }

        @PublishedApi
        internal fun build(): ProcessorConfiguration = ProcessorConfiguration(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
