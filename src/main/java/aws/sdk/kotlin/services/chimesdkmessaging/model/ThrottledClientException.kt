/*
 * Builds the throttling error that the client throws. Its Builder holds an ErrorCode and a
 * message; the private constructor passes the message up to ChimeSdkMessagingException and keeps
 * the code as its own property.
 */
package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The client exceeded its request rate limit.
 */
public class ThrottledClientException private constructor(builder: Builder) : ChimeSdkMessagingException(builder.message) {
    /**
     * The error code in the response body.
     */
    public val code: ErrorCode? = builder.code

    /**
     * Lists the code and then the message on one line; message is the value the superclass
     * reports.
     */
    override fun toString(): kotlin.String = buildString {
        append("ThrottledClientException(")
        append("code=$code,")
        append("message=$message")
        append(")")
    }

    @SdkDsl
    public class Builder {
        public var code: ErrorCode? = null

        public var message: kotlin.String? = null

        internal constructor()

        internal fun build(): ThrottledClientException = ThrottledClientException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
