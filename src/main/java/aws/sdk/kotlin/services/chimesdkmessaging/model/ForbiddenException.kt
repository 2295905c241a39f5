/*
 * Models the service's forbidden error as an exception that carries an optional ErrorCode and
 * passes its message straight to the ChimeSdkMessagingException constructor.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The client is permanently forbidden from making the request.
 */
public class ForbiddenException private constructor(builder: Builder) : ChimeSdkMessagingException(builder.message) {
    /**
     * The error code in the response body.
     */
    public val code: ErrorCode? = builder.code

    override fun toString(): kotlin.String = buildString {
        append("ForbiddenException(")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var code: ErrorCode? = null

        public var message: kotlin.String? = null

        /**
         * Because this constructor is internal, only code in this module can create the Builder
         * and so the exception.
         */
        internal constructor()

        internal fun build(): ForbiddenException = ForbiddenException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
