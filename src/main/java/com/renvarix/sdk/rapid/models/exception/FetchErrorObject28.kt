/*
 * Converts an error response body into the Error model, and raises a default service exception
 * holding the response details when that conversion throws.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject28(httpResponse: HttpResponse): Error {
    runCatching {
        return httpResponse.body()
    }.onFailure {
        // The exception is built from the response itself, so callers see the status code, the raw
        // body text and the transaction id sent with the request.
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId,
        )
    }.getOrThrow()
}
