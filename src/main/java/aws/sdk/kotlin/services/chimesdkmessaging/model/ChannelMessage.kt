package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The details of a message in a channel.
 */
public class ChannelMessage private constructor(builder: Builder) {
    /**
     * The ARN of the channel.
     */
    public val channelArn: String? = builder.channelArn

    /**
     * The message content.
     */
    public val content: String? = builder.content

    /**
     * The content type of the channel message.
     */
    public val contentType: String? = builder.contentType

    /**
     * The time at which the message was created.
     */
    public val createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.createdTimestamp

    /**
     * The time at which the message was edited.
     */
    public val lastEditedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastEditedTimestamp

    /**
     * The time at which the message was last updated.
     */
    public val lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = builder.lastUpdatedTimestamp

    /**
     * The attributes for the message.
     */
    public val messageAttributes: Map<String, MessageAttributeValue>? = builder.messageAttributes

    /**
     * The ID of a message.
     */
    public val messageId: String? = builder.messageId

    /**
     * The optional metadata for each message.
     */
    public val metadata: String? = builder.metadata

    /**
     * The persistence setting for a channel message.
     */
    public val persistence: ChannelMessagePersistenceType? = builder.persistence

    /**
     * Indicates whether the message was redacted.
     */
    public val redacted: Boolean = builder.redacted

    /**
     * The message sender.
     */
    public val sender: Identity? = builder.sender

    /**
     * Indicates the status of a channel message.
     */
    public val status: ChannelMessageStatusStructure? = builder.status

    /**
     * The ID of the SubChannel.
     */
    public val subChannelId: String? = builder.subChannelId

    /**
     * The target of a message.
     */
    public val target: List<Target>? = builder.target

    /**
     * The message type.
     */
    public val type: ChannelMessageType? = builder.type

    public companion object {
        /**
         * Lets callers write ChannelMessage { ... }. Any field the block leaves unset stays null,
         * and redacted stays false.
         */
        public operator fun invoke(block: Builder.() -> Unit): ChannelMessage = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ChannelMessage(")
        append("channelArn=$channelArn,")
        // These four fields are always printed as a fixed mask, so logging a message never shows
        // its body, type, attributes or metadata. Any new sensitive field should be masked the
        // same way.
        append("content=*** Sensitive Data Redacted ***,")
        append("contentType=*** Sensitive Data Redacted ***,")
        append("createdTimestamp=$createdTimestamp,")
        append("lastEditedTimestamp=$lastEditedTimestamp,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        append("messageAttributes=*** Sensitive Data Redacted ***,")
        append("messageId=$messageId,")
        append("metadata=*** Sensitive Data Redacted ***,")
        append("persistence=$persistence,")
        append("redacted=$redacted,")
        append("sender=$sender,")
        append("status=$status,")
        append("subChannelId=$subChannelId,")
        append("target=$target,")
        append("type=$type")
        append(")")
    }

    /**
     * Folds every field with the multiplier 31, and a null field adds 0. It must read the same
     * fields as equals, masked ones included, or equal messages could hash differently.
     */
    override fun hashCode(): Int {
        var result = channelArn?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (createdTimestamp?.hashCode() ?: 0)
        result = 31 * result + (lastEditedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (messageAttributes?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (persistence?.hashCode() ?: 0)
        // redacted cannot be null, so it always adds its own hash. True and false give different
        // results.
        result = 31 * result + redacted.hashCode()
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subChannelId?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes rather than using an is-check. Since ChannelMessage is final,
        // this only rejects other types.
        if (other == null || this::class != other::class) return false

        // Safe to cast here because the class check above has already passed.
        other as ChannelMessage

        if (channelArn != other.channelArn) return false
        if (content != other.content) return false
        if (contentType != other.contentType) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (lastEditedTimestamp != other.lastEditedTimestamp) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (messageAttributes != other.messageAttributes) return false
        if (messageId != other.messageId) return false
        if (metadata != other.metadata) return false
        if (persistence != other.persistence) return false
        if (redacted != other.redacted) return false
        if (sender != other.sender) return false
        if (status != other.status) return false
        if (subChannelId != other.subChannelId) return false
        if (target != other.target) return false
        if (type != other.type) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ChannelMessage = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ARN of the channel.
         */
        public var channelArn: String? = null

        /**
         * The message content.
         */
        public var content: String? = null

        /**
         * The content type of the channel message.
         */
        public var contentType: String? = null

        /**
         * The time at which the message was created.
         */
        public var createdTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time at which the message was edited.
         */
        public var lastEditedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time at which the message was last updated.
         */
        public var lastUpdatedTimestamp: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The attributes for the message.
         */
        public var messageAttributes: Map<String, MessageAttributeValue>? = null

        /**
         * The ID of a message.
         */
        public var messageId: String? = null

        /**
         * The optional metadata for each message.
         */
        public var metadata: String? = null

        /**
         * The persistence setting for a channel message.
         */
        public var persistence: ChannelMessagePersistenceType? = null

        /**
         * Indicates whether the message was redacted.
         */
        public var redacted: Boolean = false

        /**
         * The message sender.
         */
        public var sender: Identity? = null

        /**
         * Indicates the status of a channel message.
         */
        public var status: ChannelMessageStatusStructure? = null

        /**
         * The ID of the SubChannel.
         */
        public var subChannelId: String? = null

        /**
         * The target of a message.
         */
        public var target: List<Target>? = null

        /**
         * The message type.
         */
        public var type: ChannelMessageType? = null

        // Internal so that outside code can only get a builder through invoke or copy.
        // @PublishedApi lets the inline copy reach it.
        @PublishedApi
        internal constructor()

        // Copies each field from x one by one. A field added to the class must also be added here,
        // or copy will quietly drop it.
        @PublishedApi
        internal constructor(x: ChannelMessage) : this() {
            this.channelArn = x.channelArn
            this.content = x.content
            this.contentType = x.contentType
            this.createdTimestamp = x.createdTimestamp
            this.lastEditedTimestamp = x.lastEditedTimestamp
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.messageAttributes = x.messageAttributes
            this.messageId = x.messageId
            this.metadata = x.metadata
            this.persistence = x.persistence
            this.redacted = x.redacted
            this.sender = x.sender
            this.status = x.status
            this.subChannelId = x.subChannelId
            this.target = x.target
            this.type = x.type
        }

        // Reads the builder's current values once. Changing the builder afterwards does not change
        // the built message.
        @PublishedApi
        internal fun build(): ChannelMessage = ChannelMessage(this)

        /**
         * The message sender.
         */
        public fun sender(block: Identity.Builder.() -> kotlin.Unit) {
            // Builds a new Identity from the block alone and replaces any sender already set. The
            // old sender's fields are not merged in.
            this.sender = Identity.invoke(block)
        }

        /**
         * Indicates the status of a channel message.
         */
        public fun status(block: ChannelMessageStatusStructure.Builder.() -> kotlin.Unit) {
            // Like sender, this replaces the whole status rather than editing the existing one.
            this.status = ChannelMessageStatusStructure.invoke(block)
        }

        // Returns the same builder without changing it. No field is filled in or defaulted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
