/*
 * Pairs an optional ARN with an optional name for a user or bot as an immutable value. It is built
 * through the companion invoke or copy, each of which applies a block to a Builder before build.
 * equals and hashCode use both fields, while toString prints the ARN and masks the name.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The details of a user or bot.
 */
public class Identity private constructor(builder: Builder) {
    /**
     * The ARN in an Identity.
     */
    public val arn: kotlin.String? = builder.arn

    /**
     * The name in an Identity.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Identity = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Identity(")
        append("arn=$arn,")
        // The name is masked whether it is set or null, so the string form only ever shows the
        // ARN.
        append("name=*** Sensitive Data Redacted ***")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = arn?.hashCode() ?: 0
        // Combines the hashes as 31 times the ARN's hash plus the name's hash, with null counting
        // as 0, so two nulls give 0.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Identity

        if (arn != other.arn) return false
        if (name != other.name) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Identity = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN in an Identity.
         */
        public var arn: kotlin.String? = null

        /**
         * The name in an Identity.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Identity) : this() {
            this.arn = x.arn
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): Identity = Identity(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
