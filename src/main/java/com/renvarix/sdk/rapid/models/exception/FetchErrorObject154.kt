/*
 * Converts an HTTP response into the Error model. On any decoding failure it raises a default
 * service exception holding the status code, the response text and the request's transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject154(httpResponse: HttpResponse): Error {
    try {
        return httpResponse.body<Error>()
    } catch (exception: Throwable) {
        // The original decoding exception is not attached. Only the status, the text and the id
        // reach the caller.
        throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId)
    }
}
