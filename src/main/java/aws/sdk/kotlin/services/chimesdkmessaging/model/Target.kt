/*
 * Wraps one optional member ARN in an immutable value. It is created through the nested Builder,
 * either fresh via the companion invoke or from an existing Target via copy. Equality and hash
 * depend only on memberArn, so two Targets with the same ARN, or both with none, are equal.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The target of a message, a sender, a user, or a bot.
 */
public class Target private constructor(builder: Builder) {
    /**
     * The ARN of the target channel member.
     */
    public val memberArn: kotlin.String? = builder.memberArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Target = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Target(")
        append("memberArn=$memberArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The result is the ARN's own hash, or 0 when memberArn is null.
        var result = memberArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Target

        if (memberArn != other.memberArn) return false

        return true
    }

    /**
     * The block edits a Builder seeded with this memberArn; the receiver itself is not changed
     * because its property is a val.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Target = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the target channel member.
         */
        public var memberArn: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Target) : this() {
            this.memberArn = x.memberArn
        }

        @PublishedApi
        internal fun build(): Target = Target(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
