/*
 * Decodes an HTTP error response into the rapid Error model. If the body cannot be decoded, it
 * throws the default service exception built from the raw status code, the body text and a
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

suspend fun fetchErrorObject32(httpResponse: HttpResponse): Error {
    return runCatching {
        // Any throwable raised while decoding sends control to the failure branch, so the caller
        // gets either an Error or an exception, never null.
        httpResponse.body<Error>()
    }.fold(
        onSuccess = { result ->
            result
        },
        onFailure = {
            val statusCode = httpResponse.status.value
            val bodyAsText = httpResponse.bodyAsText()
            val transactionId = httpResponse.request.headers.transactionId
            throw RenvaRixServiceDefaultErrorException(statusCode, bodyAsText, transactionId)
        },
    )
}
