/*
 * Holds the message fields of a callback as an immutable object built through Builder. The fields
 * are content, content type, message ID, metadata and sub-channel ID, and each may be null.
 * toString masks content, contentType and metadata, but equals and hashCode still compare and hash
 * all five values, so masked text still affects equality and hash-based collections. A Builder is
 * obtained through the companion invoke DSL or through copy. A new field has to be added to the
 * class, to Builder and its copy constructor, and to toString, hashCode and equals.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Stores information about a callback.
 */
public class ChannelMessageCallback private constructor(builder: Builder) {
    /**
     * The message content.
     */
    public val content: kotlin.String? = builder.content

    /**
     * The content type of the call-back message.
     */
    public val contentType: kotlin.String? = builder.contentType

    /**
     * The message ID.
     */
    public val messageId: kotlin.String? = builder.messageId

    /**
     * The message metadata.
     */
    public val metadata: kotlin.String? = builder.metadata

    /**
     * The ID of the SubChannel.
     */
    public val subChannelId: kotlin.String? = builder.subChannelId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelMessageCallback = Builder().apply(block).build()
    }

    /**
     * The three masked fields print the same placeholder whether they are set or null, so a log
     * line cannot show whether content was present; messageId and subChannelId print as they are.
     */
    override fun toString(): kotlin.String = buildString {
        append("ChannelMessageCallback(")
        append("content=*** Sensitive Data Redacted ***,")
        append("contentType=*** Sensitive Data Redacted ***,")
        append("messageId=$messageId,")
        append("metadata=*** Sensitive Data Redacted ***,")
        append("subChannelId=$subChannelId")
        append(")")
    }

    /**
     * Folds all five fields in declaration order with multiplier 31, treating null as 0;
     * reordering these lines changes every hash without breaking equals.
     */
    override fun hashCode(): kotlin.Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (subChannelId?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the masked fields too, so two callbacks that print identically can still be
     * unequal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChannelMessageCallback

        if (content != other.content) return false
        if (contentType != other.contentType) return false
        if (messageId != other.messageId) return false
        if (metadata != other.metadata) return false
        if (subChannelId != other.subChannelId) return false

        return true
    }

    /**
     * The block overrides only what it assigns; for example, copy { content = null } keeps the
     * other four values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChannelMessageCallback = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The message content.
         */
        public var content: kotlin.String? = null

        /**
         * The content type of the call-back message.
         */
        public var contentType: kotlin.String? = null

        /**
         * The message ID.
         */
        public var messageId: kotlin.String? = null

        /**
         * The message metadata.
         */
        public var metadata: kotlin.String? = null

        /**
         * The ID of the SubChannel.
         */
        public var subChannelId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChannelMessageCallback) : this() {
            // All five fields are copied here; a field left out would come back as null after
            // copy.
            this.content = x.content
            this.contentType = x.contentType
            this.messageId = x.messageId
            this.metadata = x.metadata
            this.subChannelId = x.subChannelId
        }

        @PublishedApi
        internal fun build(): ChannelMessageCallback = ChannelMessageCallback(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
