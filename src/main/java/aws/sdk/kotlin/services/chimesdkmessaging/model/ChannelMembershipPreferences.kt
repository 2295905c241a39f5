/*
 * Wraps one optional PushNotificationPreferences value as an immutable object built through
 * Builder. Builder is reached either through the companion invoke DSL or through copy, which
 * starts from an existing instance. Equality, hashing and toString all depend on that single
 * field.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The channel membership preferences for an `AppInstanceUser`.
 */
public class ChannelMembershipPreferences private constructor(builder: Builder) {
    /**
     * The push notification preferences of an `AppInstanceUser`.
     */
    public val pushNotifications: PushNotificationPreferences? = builder.pushNotifications

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ChannelMembershipPreferences = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ChannelMembershipPreferences(")
        append("pushNotifications=$pushNotifications")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With a single field, the hash is simply pushNotifications' hash, or 0 when it is null.
        var result = pushNotifications?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChannelMembershipPreferences

        // Two instances are equal exactly when their push preferences are equal, including when
        // both are null.
        if (pushNotifications != other.pushNotifications) return false

        return true
    }

    /**
     * Calling copy() with no block gives an equal but separate instance that shares the same
     * preferences object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ChannelMembershipPreferences = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The push notification preferences of an `AppInstanceUser`.
         */
        public var pushNotifications: PushNotificationPreferences? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ChannelMembershipPreferences) : this() {
            // Copies the reference only, so the copy and the original point at the same
            // preferences object.
            this.pushNotifications = x.pushNotifications
        }

        @PublishedApi
        internal fun build(): ChannelMembershipPreferences = ChannelMembershipPreferences(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
