/*
 * Reads an HTTP response as an Error model. Any failure while decoding becomes a default service
 * exception built from the status value, the body text and the transaction id in the request
 * headers.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject152(httpResponse: HttpResponse): Error {
    try {
        return httpResponse.body<Error>()
    } catch (exception: Throwable) {
        // The transaction id comes from the request's headers, not the response's, so it matches
        // what this client sent.
        throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId)
    }
}
