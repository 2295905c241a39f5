package aws.sdk.kotlin.services.chimesdkmessaging.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for all service related exceptions thrown by the messaging client. The error code,
 * message and request id of the response are recorded on it by the operation's deserializer.
 */
public open class ChimeSdkMessagingException : ServiceException {
    public constructor(message: kotlin.String?) : super(message, null)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
