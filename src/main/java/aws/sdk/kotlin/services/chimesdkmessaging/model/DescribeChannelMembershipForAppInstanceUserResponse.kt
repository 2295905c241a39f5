/*
 * Wraps the membership summary returned when describing an AppInstanceUser's channel membership,
 * as an immutable value built from a mutable Builder. The companion invoke starts from an empty
 * builder, while copy starts from this instance's field. In both cases the block runs before
 * build() takes a snapshot. equals, hashCode and toString look only at the channelMembership
 * field.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

public class DescribeChannelMembershipForAppInstanceUserResponse private constructor(builder: Builder) {
    /**
     * The channel to which the `AppInstanceUser` arn belongs.
     */
    public val channelMembership: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipForAppInstanceUserSummary? = builder.channelMembership

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DescribeChannelMembershipForAppInstanceUserResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeChannelMembershipForAppInstanceUserResponse(")
        // A null field prints as channelMembership=null.
        append("channelMembership=$channelMembership")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With a null summary the hash is 0.
        var result = channelMembership?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DescribeChannelMembershipForAppInstanceUserResponse

        if (channelMembership != other.channelMembership) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): DescribeChannelMembershipForAppInstanceUserResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The channel to which the `AppInstanceUser` arn belongs.
         */
        public var channelMembership: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipForAppInstanceUserSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DescribeChannelMembershipForAppInstanceUserResponse) : this() {
            // Assigns the same summary reference, so a copy shares that summary object unless the
            // block replaces it.
            channelMembership = x.channelMembership
        }

        @PublishedApi
        internal fun build(): DescribeChannelMembershipForAppInstanceUserResponse = DescribeChannelMembershipForAppInstanceUserResponse(this)

        /**
         * The channel to which the `AppInstanceUser` arn belongs.
         */
        public inline fun channelMembership(block: aws.sdk.kotlin.services.chimesdkmessaging.model.ChannelMembershipForAppInstanceUserSummary.Builder.() -> kotlin.Unit) {
            // Builds a fresh summary from the block and overwrites any value set earlier; separate
            // calls do not merge.
            channelMembership = ChannelMembershipForAppInstanceUserSummary.invoke(block)
        }

        // Returns the builder unchanged; no field is filled in or adjusted here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
