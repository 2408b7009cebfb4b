/*
 * Decodes an HTTP error response body into the Error model; when decoding throws, a default
 * service exception built from the same response is thrown instead.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject25(httpResponse: HttpResponse): Error {
    runCatching {
        // This return leaves the whole function from inside the inline runCatching lambda, so a
        // successful decode never reaches onFailure.
        return httpResponse.body()
    }.onFailure {
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId,
        )
    }.getOrThrow()
}
