/*
 * Decodes an HTTP response body into the Error model. If decoding throws, it raises a default
 * service exception instead, carrying the status code, the raw body text and the request's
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

internal suspend fun fetchErrorObject151(httpResponse: HttpResponse): Error {
    try {
        return httpResponse.body<Error>()
    } catch (exception: Throwable) {
        // Any Throwable from decoding lands here. The undecodable payload is passed on as text so
        // the exception still carries it.
        throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId)
    }
}
