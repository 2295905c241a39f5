/*
 * Describes a Lambda processor by its invocation type and function ARN, both optional, as an
 * immutable value. The companion invoke and copy apply a caller block to a Builder and then call
 * build, with copy first seeding the Builder from this instance. invocationType holds an
 * InvocationType, whose Unknown entry compares by its stored string, so unlisted values still take
 * part in equals and hashCode.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Stores metadata about a Lambda processor.
 */
public class LambdaConfiguration private constructor(builder: Builder) {
    /**
     * Controls how the Lambda function is invoked.
     */
    public val invocationType: InvocationType? = builder.invocationType

    /**
     * The ARN of the Lambda message processing function.
     */
    public val resourceArn: kotlin.String? = builder.resourceArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): LambdaConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("LambdaConfiguration(")
        // This prints the entry's toString rather than its wire value, so Async shows as Async,
        // not ASYNC.
        append("invocationType=$invocationType,")
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds in the ARN as 31 times the running result plus its hash, with null contributing 0,
        // which matches the null-aware comparisons in equals.
        var result = invocationType?.hashCode() ?: 0
        result = 31 * result + (resourceArn?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LambdaConfiguration

        if (invocationType != other.invocationType) return false
        if (resourceArn != other.resourceArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): LambdaConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Controls how the Lambda function is invoked.
         */
        public var invocationType: InvocationType? = null

        /**
         * The ARN of the Lambda message processing function.
         */
        public var resourceArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: LambdaConfiguration) : this() {
            this.invocationType = x.invocationType
            this.resourceArn = x.resourceArn
        }

        @PublishedApi
        internal fun build(): LambdaConfiguration = LambdaConfiguration(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
