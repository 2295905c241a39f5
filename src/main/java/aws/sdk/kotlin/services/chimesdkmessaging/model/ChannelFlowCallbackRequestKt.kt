package aws.sdk.kotlin.services.chimesdkmessaging.model

/**
 * The companion whose invoke builds a ChannelMessageCallback from a DSL block.
 */
internal val awsSdkKotlinServicesChimesdkmessagingModelChannelMessageCallbackDslBuilderRef = ChannelMessageCallback.Companion
