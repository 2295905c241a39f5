/*
 * Represents the service's bad-request error as a ChimeSdkMessagingException that carries an
 * optional error code. The Builder's message goes to the superclass constructor. Because the
 * Builder's constructor is internal, instances can only be built inside this module, and both code
 * and message may be null.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input parameters don't match the service's restrictions.
 */
public class BadRequestException private constructor(builder: Builder) : ChimeSdkMessagingException(builder.message) {
    /**
     * The error code in the response body.
     */
    public val code: ErrorCode? = builder.code

    override fun toString(): kotlin.String = buildString {
        append("BadRequestException(")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var code: ErrorCode? = null

        public var message: kotlin.String? = null

        internal constructor()

        internal fun build(): BadRequestException = BadRequestException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
