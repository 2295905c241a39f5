/*
 * Pairs a ChannelMessageStatus with optional detail text as an immutable object built through
 * Builder. The property named value holds the status object itself, so the wire string is read as
 * value?.value, for example "SENT" for Sent. A status that the library does not list arrives as
 * ChannelMessageStatus.Unknown with its text kept, rather than failing.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Stores information about a message status.
 */
public class ChannelMessageStatusStructure private constructor(builder: Builder) {
    /**
     * Contains more details about the message status.
     */
    public val detail: kotlin.String? = builder.detail

    /**
     * The message status value.
     */
    public val value: ChannelMessageStatus? = builder.value

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelMessageStatusStructure = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ChannelMessageStatusStructure(")
        append("detail=$detail,")
        // Prints the status object's own toString, not its wire string: Sent shows as "Sent", and
        // an unlisted status shows as "Unknown(value=...)".
        append("value=$value")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = detail?.hashCode() ?: 0
        // Works because the status entries are data objects or a data class, so equal statuses
        // share a hash, e.g. two Unknown("X") values.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChannelMessageStatusStructure

        if (detail != other.detail) return false
        // Data-class equality makes Unknown("X") equal to another Unknown("X"), while a listed
        // status never equals an Unknown holding the same text.
        if (value != other.value) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChannelMessageStatusStructure = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Contains more details about the message status.
         */
        public var detail: kotlin.String? = null

        /**
         * The message status value.
         */
        public var value: ChannelMessageStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChannelMessageStatusStructure) : this() {
            this.detail = x.detail
            // Only references are copied; the status entries are immutable, so sharing them
            // between copies is harmless.
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): ChannelMessageStatusStructure = ChannelMessageStatusStructure(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
