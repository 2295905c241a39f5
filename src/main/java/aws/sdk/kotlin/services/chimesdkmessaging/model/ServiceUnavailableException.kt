/*
 * Represents a service that is currently unavailable, with an optional error code on top of the
 * message given to the base exception. The Builder's constructor is internal, so only this module
 * creates instances, by setting code and message and then calling build.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service is currently unavailable.
 */
public class ServiceUnavailableException private constructor(builder: Builder) : ChimeSdkMessagingException(builder.message) {
    /**
     * The error code in the response body.
     */
    public val code: ErrorCode? = builder.code

    /**
     * message is the base exception's value, which the constructor took from builder.message.
     */
    override fun toString(): kotlin.String = buildString {
        append("ServiceUnavailableException(")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var code: ErrorCode? = null

        public var message: kotlin.String? = null

        internal constructor()

        internal fun build(): ServiceUnavailableException = ServiceUnavailableException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
