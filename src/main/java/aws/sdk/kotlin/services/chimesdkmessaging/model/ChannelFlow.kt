package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The properties of a channel flow.
 */
public class ChannelFlow private constructor(builder: Builder) {
    /**
     * The ARN of the channel flow.
     */
    public val channelFlowArn: kotlin.String? = builder.channelFlowArn

    /**
     * The time at which a ChannelFlow was created.
     */
    public val createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.createdTimestamp

    /**
     * The time at which a ChannelFlow was last updated.
     */
    public val lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTimestamp

    /**
     * The name of the channel flow.
     */
    public val name: kotlin.String? = builder.name

    /**
     * Information about the processors in a channel flow.
     */
    public val processors: List<Processor>? = builder.processors

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelFlow = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ChannelFlow(")
        append("channelFlowArn=$channelFlowArn,")
        append("createdTimestamp=$createdTimestamp,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        // The name is replaced by a fixed marker so it never appears in string output, but equals
        // and hashCode still compare it.
        append("name=*** Sensitive Data Redacted ***,")
        append("processors=$processors")
        append(")")
    }

    /**
     * Must stay in step with equals: each field is folded in as 31 * result + hash, with a null
     * field counting as 0. With every field null the result is 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = channelFlowArn?.hashCode() ?: 0
        result = 31 * result + (createdTimestamp?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (processors?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same class, not a subtype, so equality stays symmetric.
        if (other == null || this::class != other::class) return false

        other as ChannelFlow

        if (channelFlowArn != other.channelFlowArn) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (name != other.name) return false
        if (processors != other.processors) return false

        return true
    }

    /**
     * Seeds a builder from this instance and applies the block, so fields the block leaves alone
     * keep their current values. This instance is never changed.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ChannelFlow = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the channel flow.
         */
        public var channelFlowArn: kotlin.String? = null

        /**
         * The time at which a ChannelFlow was created.
         */
        public var createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time at which a ChannelFlow was last updated.
         */
        public var lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name of the channel flow.
         */
        public var name: kotlin.String? = null

        /**
         * Information about the processors in a channel flow.
         */
        public var processors: List<Processor>? = null

        // @PublishedApi lets the public inline copy and invoke call these internal members from
        // callers' code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChannelFlow) : this() {
            this.channelFlowArn = x.channelFlowArn
            this.createdTimestamp = x.createdTimestamp
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.name = x.name
            // Assigns the same list reference. This constructor makes no copy of the elements.
            this.processors = x.processors
        }

        @PublishedApi
        internal fun build(): ChannelFlow = ChannelFlow(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
