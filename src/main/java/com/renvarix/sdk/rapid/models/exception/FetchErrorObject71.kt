package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * Attempts to extract an error from the response [body] into [Error]
 *
 * @return The [Error] if response [body] is compatible to [Error]
 * @throws RenvaRixServiceDefaultErrorException if response [body] is not compatible to [Error]
 */
private suspend fun HttpResponse.fetchErrorObject(): Error {
    // Any failure from decoding, not only a body of another shape, is caught here and turned into
    // the exception below.
    return runCatching {
        body<Error>()
    }.getOrElse {
        val httpResponseCode = this.status.value
        val text = this.bodyAsText()
        // Taken from the request headers, not the response.
        val transactionId = this.request.headers.transactionId

        throw RenvaRixServiceDefaultErrorException(httpResponseCode, text, transactionId)
    }
}
