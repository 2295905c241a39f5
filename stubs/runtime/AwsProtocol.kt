// Stand-in for the runtime library's restJson1 error handling.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/** What an error response says of itself. */
public data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/** The same response, with the body that has already been read put back. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    HttpResponse(status, headers, payload?.let { HttpBody.fromBytes(it) } ?: HttpBody.Empty)

public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.requestId = errorDetails?.requestId
    exception.response = response
}
