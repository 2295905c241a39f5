package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The information about a processor in a channel flow.
 */
public class Processor private constructor(builder: Builder) {
    /**
     * The information about the type of processor and its identifier.
     */
    public val configuration: ProcessorConfiguration? = builder.configuration

    /**
     * The sequence in which processors run.
     */
    public val executionOrder: kotlin.Int? = builder.executionOrder

    /**
     * Determines whether to continue with message processing or stop it in cases where communication with a processor fails.
     */
    public val fallbackAction: FallbackAction? = builder.fallbackAction

    /**
     * The name of the channel flow.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Processor = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Processor(")
        append("configuration=$configuration,")
        append("executionOrder=$executionOrder,")
        append("fallbackAction=$fallbackAction,")
        append("name=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = configuration?.hashCode() ?: 0
        result = 31 * result + (executionOrder?.hashCode() ?: 0)
        result = 31 * result + (fallbackAction?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Processor

        if (configuration != other.configuration) return false
        if (executionOrder != other.executionOrder) return false
        if (fallbackAction != other.fallbackAction) return false
        if (name != other.name) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Processor = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The information about the type of processor and its identifier.
         */
        public var configuration: ProcessorConfiguration? = null

        /**
         * The sequence in which processors run.
         */
        public var executionOrder: kotlin.Int? = null

        /**
         * Determines whether to continue with message processing or stop it in cases where communication with a processor fails.
         */
        public var fallbackAction: FallbackAction? = null

        /**
         * The name of the channel flow.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Processor) : this() {
            this.configuration = x.configuration
            this.executionOrder = x.executionOrder
            this.fallbackAction = x.fallbackAction
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): Processor = Processor(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
