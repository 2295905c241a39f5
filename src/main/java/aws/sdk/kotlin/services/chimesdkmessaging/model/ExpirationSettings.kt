package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Settings that control the interval after which a channel is deleted.
 */
public class ExpirationSettings private constructor(builder: Builder) {
    /**
     * The conditions that must be met for a channel to expire.
     */
    public val expirationCriterion: ExpirationCriterion = requireNotNull(builder.expirationCriterion) { "A non-null value must be provided for expirationCriterion" }

    /**
     * The period in days after which the system automatically deletes a channel.
     */
    public val expirationDays: kotlin.Int = builder.expirationDays

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ExpirationSettings = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ExpirationSettings(")
        append("expirationCriterion=$expirationCriterion,")
        append("expirationDays=$expirationDays")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = expirationCriterion.hashCode()
        result = 31 * result + expirationDays.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExpirationSettings

        if (expirationCriterion != other.expirationCriterion) return false
        if (expirationDays != other.expirationDays) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ExpirationSettings = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The conditions that must be met for a channel to expire.
         */
        public var expirationCriterion: ExpirationCriterion? = null

        /**
         * The period in days after which the system automatically deletes a channel.
         */
        public var expirationDays: kotlin.Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ExpirationSettings) : this() {
            this.expirationCriterion = x.expirationCriterion
            this.expirationDays = x.expirationDays
        }

        @PublishedApi
        internal fun build(): ExpirationSettings = ExpirationSettings(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
