/*
 * Returns the decoded Error body of an HTTP response. When decoding throws anything, it raises a
 * default service exception with the numeric status, the body as text and the request's
 * transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject153(httpResponse: HttpResponse): Error {
    try {
        // The type argument selects Error for the client's installed body conversion. Its result
        // is returned unchanged.
        return httpResponse.body<Error>()
    } catch (exception: Throwable) {
        throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId)
    }
}
