// Stand-in for the runtime library that the client is written against: only the members that the
// built code calls, written from those callers.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * Marks the model builders' DSL, so an inner block cannot set an outer builder's members.
 */
@DslMarker
public annotation class SdkDsl

/**
 * Base of the service's exceptions. The error code, message, request id and response are recorded
 * on it once the error response has been read.
 */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var requestId: String? = null
    public var response: HttpResponse? = null
}
