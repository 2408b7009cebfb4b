/*
 * Turns an error response into the Error model through body deserialization, and falls back to a
 * generic service exception when that deserialization throws.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject26(httpResponse: HttpResponse): Error {
    runCatching {
        return httpResponse.body()
    }.onFailure {
        // The exception carries the numeric status code, the raw body text and the transaction id
        // read from the request headers.
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId,
        )
    }.getOrThrow()
}
