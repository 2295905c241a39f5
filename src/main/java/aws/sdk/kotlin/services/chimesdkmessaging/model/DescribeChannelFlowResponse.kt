/*
 * Holds the channel flow returned by a describe-channel-flow call as an immutable value whose
 * single field is taken from a mutable Builder at build time. Instances come either from the
 * companion invoke, which runs a configuration block on a fresh builder, or from copy, which first
 * seeds a builder from an existing instance. Equality, hashing and the text form all rest on that
 * one field.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

public class DescribeChannelFlowResponse private constructor(builder: Builder) {
    /**
     * The channel flow details.
     */
    public val channelFlow: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlow? = builder.channelFlow

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeChannelFlowResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeChannelFlowResponse(")
        append("channelFlow=$channelFlow")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null channelFlow hashes to 0, so two responses with no flow are equal and share a
        // hash.
        var result = channelFlow?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeChannelFlowResponse

        if (channelFlow != other.channelFlow) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeChannelFlowResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The channel flow details.
         */
        public var channelFlow: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlow? = null

        // Marked PublishedApi because the public inline invoke and copy call it from inside
        // callers' code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeChannelFlowResponse) : this() {
            channelFlow = x.channelFlow
        }

        @PublishedApi
        internal fun build(): DescribeChannelFlowResponse = DescribeChannelFlowResponse(this)

        /**
         * The channel flow details.
         */
        public inline fun channelFlow(block: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelFlow.Builder.() -> kotlin.Unit) {
            // Replaces any flow held before with a newly built one rather than editing the earlier
            // value.
            channelFlow = ChannelFlow.invoke(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
