/*
 * Decodes a failed call's body as the rapid Error. On any decoding failure it throws the default
 * service exception instead, with the status code, the raw text and the transaction id from the
 * originating request.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

suspend fun fetchErrorObject35(httpResponse: HttpResponse): Error {
    return runCatching {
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
