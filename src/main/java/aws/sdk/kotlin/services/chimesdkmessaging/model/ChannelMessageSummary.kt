package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * Summary of the messages in a `Channel` .
 */
public class ChannelMessageSummary private constructor(builder: Builder) {
    /**
     * The content of the message.
     */
    public val content: kotlin.String? = builder.content

    /**
     * The time at which a message was created.
     */
    public val createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.createdTimestamp

    /**
     * The time at which a message was last edited.
     */
    public val lastEditedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastEditedTimestamp

    /**
     * The time at which a message was last updated.
     */
    public val lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTimestamp

    /**
     * The attributes of the message. Attributes can be used to restrict the query to only messages that match the
     * specified attribute value.
     */
    public val messageAttributes: Map<String, aws.sdk.kotlin.services.chimesdkmessaging.model.MessageAttributeValue>? = builder.messageAttributes

    /**
     * The ID of the message.
     */
    public val messageId: kotlin.String? = builder.messageId

    /**
     * The metadata associated with the message summary.
     */
    public val metadata: kotlin.String? = builder.metadata

    /**
     * Indicates whether a message was redacted.
     */
    public val redacted: kotlin.Boolean = builder.redacted

    /**
     * The message sender.
     */
    public val sender: aws.sdk.kotlin.services.chimesdkmessaging.model.Identity? = builder.sender

    /**
     * The status of the message.
     */
    public val status: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageStatusStructure? = builder.status

    /**
     * The type of the message.
     */
    public val type: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageType? = builder.type

    /**
     * content, messageAttributes and metadata are masked so logging a summary never prints them;
     * every other field is printed through its own toString, so sender and status show whatever
     * their types choose to reveal.
     */
    override fun toString(): String = buildString {
        append("ChannelMessageSummary(")
        append("content=*** Sensitive Data Redacted ***,")
        append("createdTimestamp=$createdTimestamp,")
        append("lastEditedTimestamp=$lastEditedTimestamp,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        append("messageAttributes=*** Sensitive Data Redacted ***,")
        append("messageId=$messageId,")
        append("metadata=*** Sensitive Data Redacted ***,")
        append("redacted=$redacted,")
        append("sender=$sender,")
        append("status=$status,")
        append("type=$type")
        append(")")
    }

    /**
     * Must stay consistent with equals: it hashes the same eleven fields, including the redacted
     * content and metadata, so two summaries differing only in hidden fields hash and compare as
     * different.
     */
    override fun hashCode(): kotlin.Int {
        var result = content?.hashCode() ?: 0
        // Each step multiplies by 31 and adds the next field's hash, with a null field counting as
        // 0. Arithmetic wraps on Int overflow, which is acceptable for a hash.
        result = 31 * result + (createdTimestamp?.hashCode() ?: 0)
        result = 31 * result + (lastEditedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (messageAttributes?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        // redacted is a non-null Boolean defaulting to false, so it needs no null fallback here.
        result = 31 * result + (redacted.hashCode())
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        other ?: return false
        // Equality is by exact runtime class, so a subclass instance never equals a
        // ChannelMessageSummary even when every field matches.
        if (this::class != other::class) return false

        other as ChannelMessageSummary

        if (content != other.content) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (lastEditedTimestamp != other.lastEditedTimestamp) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (messageAttributes != other.messageAttributes) return false
        if (messageId != other.messageId) return false
        if (metadata != other.metadata) return false
        if (redacted != other.redacted) return false
        if (sender != other.sender) return false
        if (status != other.status) return false
        if (type != other.type) return false

        return true
    }

    public companion object {
        /**
         * Lets callers write ChannelMessageSummary { ... }; any field the block leaves unset stays
         * null, or false for redacted.
         */
        public inline operator fun invoke(block: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary = aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary.Builder().apply(block).build()
    }

    /**
     * Starts a Builder preloaded with this instance's fields, applies block, and builds a new
     * instance; the original is left unchanged. With the default empty block the result equals
     * this one. The map in messageAttributes and the nested objects are carried over by reference
     * rather than rebuilt.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary = aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary.Builder(this).apply(block).build()
    public class Builder {
        /**
         * The content of the message.
         */
        public var content: kotlin.String? = null

        /**
         * The time at which a message was created.
         */
        public var createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time at which a message was last edited.
         */
        public var lastEditedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time at which a message was last updated.
         */
        public var lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The attributes of the message. Attributes can be used to restrict the query to only messages that match the
         * specified attribute value.
         */
        public var messageAttributes: Map<String, aws.sdk.kotlin.services.chimesdkmessaging.model.MessageAttributeValue>? = null

        /**
         * The ID of the message.
         */
        public var messageId: kotlin.String? = null

        /**
         * The metadata associated with the message summary.
         */
        public var metadata: kotlin.String? = null

        /**
         * Indicates whether a message was redacted.
         */
        public var redacted: kotlin.Boolean = false

        /**
         * The message sender.
         */
        public var sender: aws.sdk.kotlin.services.chimesdkmessaging.model.Identity? = null

        /**
         * The status of the message.
         */
        public var status: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageStatusStructure? = null

        /**
         * The type of the message.
         */
        public var type: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageType? = null

        // Marked PublishedApi so the public inline invoke and copy can call it once inlined into
        // caller code, while it stays hidden from direct use.
        @PublishedApi
        internal constructor()
        // Copies every field in order to seed copy; a field added to the class must also be added
        // here or copy will silently drop it.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary) : this() {
            this.content = x.content
            this.createdTimestamp = x.createdTimestamp
            this.lastEditedTimestamp = x.lastEditedTimestamp
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.messageAttributes = x.messageAttributes
            this.messageId = x.messageId
            this.metadata = x.metadata
            this.redacted = x.redacted
            this.sender = x.sender
            this.status = x.status
            this.type = x.type
        }

        // Performs no validation, so a summary with every field null is valid output.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary = aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageSummary(this)

        // Replaces any existing sender with one built only from block; it does not merge into the
        // current value.
        public inline fun sender(block: aws.sdk.kotlin.services.chimesdkmessaging.model.Identity.Builder.() -> kotlin.Unit) {
            this.sender = aws.sdk.kotlin.services.chimesdkmessaging.model.Identity.invoke(block)
        }

        // Like sender, this overwrites status with a freshly built value.
        public inline fun status(block: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageStatusStructure.Builder.() -> kotlin.Unit) {
            this.status = aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMessageStatusStructure.invoke(block)
        }
    }
}
