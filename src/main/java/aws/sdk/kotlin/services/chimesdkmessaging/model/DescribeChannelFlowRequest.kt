/*
 * Holds the optional channel flow ARN for a DescribeChannelFlow call as an immutable value. It is
 * created through the companion invoke or copy, each of which runs a caller block on a Builder and
 * then calls build. The Builder constructors and build are internal but marked PublishedApi, so
 * these public inline functions can still call them once inlined into callers' code.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The parameters of a DescribeChannelFlow call.
 */
public class DescribeChannelFlowRequest private constructor(builder: Builder) {
    /**
     * The ARN of the channel flow.
     */
    public val channelFlowArn: kotlin.String? = builder.channelFlowArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeChannelFlowRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DescribeChannelFlowRequest(")
        append("channelFlowArn=$channelFlowArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = channelFlowArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing the runtime classes guarantees that the cast on the next line succeeds.
        if (other == null || this::class != other::class) return false

        other as DescribeChannelFlowRequest

        if (channelFlowArn != other.channelFlowArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeChannelFlowRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the channel flow.
         */
        public var channelFlowArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeChannelFlowRequest) : this() {
            // Seeding the Builder this way lets copy keep the ARN unless its block assigns
            // channelFlowArn, null included.
            this.channelFlowArn = x.channelFlowArn
        }

        @PublishedApi
        internal fun build(): DescribeChannelFlowRequest = DescribeChannelFlowRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
