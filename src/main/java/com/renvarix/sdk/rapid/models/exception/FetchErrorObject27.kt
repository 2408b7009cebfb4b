/*
 * Reads an HTTP error response as the Error model; any exception raised while decoding is replaced
 * by a default service exception describing that response.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject27(httpResponse: HttpResponse): Error {
    runCatching {
        // This is a non-local return out of the inline lambda, so the onFailure block runs only
        // when body() throws.
        return httpResponse.body()
    }.onFailure {
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId,
        )
    }.getOrThrow()
}
