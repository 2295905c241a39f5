package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The attributes required to configure and create an elastic channel.
 */
public class ElasticChannelConfiguration private constructor(builder: Builder) {
    /**
     * The maximum number of SubChannels that you want to allow in the elastic channel.
     */
    public val maximumSubChannels: kotlin.Int = builder.maximumSubChannels

    /**
     * The minimum allowed percentage of TargetMembershipsPerSubChannel users.
     */
    public val minimumMembershipPercentage: kotlin.Int = builder.minimumMembershipPercentage

    /**
     * The maximum number of members allowed in a SubChannel.
     */
    public val targetMembershipsPerSubChannel: kotlin.Int = builder.targetMembershipsPerSubChannel

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ElasticChannelConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ElasticChannelConfiguration(")
        append("maximumSubChannels=$maximumSubChannels,")
        append("minimumMembershipPercentage=$minimumMembershipPercentage,")
        append("targetMembershipsPerSubChannel=$targetMembershipsPerSubChannel")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = maximumSubChannels.hashCode()
        result = 31 * result + minimumMembershipPercentage.hashCode()
        result = 31 * result + targetMembershipsPerSubChannel.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ElasticChannelConfiguration

        if (maximumSubChannels != other.maximumSubChannels) return false
        if (minimumMembershipPercentage != other.minimumMembershipPercentage) return false
        if (targetMembershipsPerSubChannel != other.targetMembershipsPerSubChannel) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ElasticChannelConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The maximum number of SubChannels that you want to allow in the elastic channel.
         */
        public var maximumSubChannels: kotlin.Int = 0

        /**
         * The minimum allowed percentage of TargetMembershipsPerSubChannel users.
         */
        public var minimumMembershipPercentage: kotlin.Int = 0

        /**
         * The maximum number of members allowed in a SubChannel.
         */
        public var targetMembershipsPerSubChannel: kotlin.Int = 0

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ElasticChannelConfiguration) : this() {
            this.maximumSubChannels = x.maximumSubChannels
            this.minimumMembershipPercentage = x.minimumMembershipPercentage
            this.targetMembershipsPerSubChannel = x.targetMembershipsPerSubChannel
        }

        @PublishedApi
        internal fun build(): ElasticChannelConfiguration = ElasticChannelConfiguration(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
