package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The channel membership preferences for push notification.
 */
public class PushNotificationPreferences private constructor(builder: Builder) {
    /**
     * Enum value that indicates which push notifications to send to the requested member of a channel.
     */
    public val allowNotifications: AllowNotifications? = builder.allowNotifications

    /**
     * The simple JSON object used to send a subset of a push notification to the requested member.
     */
    public val filterRule: kotlin.String? = builder.filterRule

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): PushNotificationPreferences = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PushNotificationPreferences(")
        append("allowNotifications=$allowNotifications,")
        append("filterRule=$filterRule")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = allowNotifications?.hashCode() ?: 0
        result = 31 * result + (filterRule?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PushNotificationPreferences

        if (allowNotifications != other.allowNotifications) return false
        if (filterRule != other.filterRule) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PushNotificationPreferences = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * Enum value that indicates which push notifications to send to the requested member of a channel.
         */
        public var allowNotifications: AllowNotifications? = null

        /**
         * The simple JSON object used to send a subset of a push notification to the requested member.
         */
        public var filterRule: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PushNotificationPreferences) : this() {
            this.allowNotifications = x.allowNotifications
            this.filterRule = x.filterRule
        }

        @PublishedApi
        internal fun build(): PushNotificationPreferences = PushNotificationPreferences(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
