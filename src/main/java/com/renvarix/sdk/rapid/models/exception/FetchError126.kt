/*
 * Decodes an HTTP response body into the Error model. If decoding fails for any reason, it throws
 * RenvaRixServiceDefaultErrorException with the status code, the raw body text and the transaction
 * id from the request headers.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchError126(httpResponse: HttpResponse): Error {
    // runCatching catches any throwable from decoding, so a body with an unexpected shape goes to
    // the else branch and does not escape as a decoding error.
    val result = runCatching { httpResponse.body<Error>() }
    when (result.exceptionOrNull()) {
        null -> return result.getOrThrow()
        else -> {
            val status = httpResponse.status.value
            val body = httpResponse.bodyAsText()
            val transactionId = httpResponse.request.headers.transactionId
            throw RenvaRixServiceDefaultErrorException(status, body, transactionId)
        }
    }
}
