/*
 * Turns an error response into the Error model. runCatching tries the typed body read, and
 * getOrElse replaces any failure with a RenvaRixServiceDefaultErrorException carrying the status
 * code, the raw body text and the request's transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject43(httpResponse: HttpResponse): Error {
    // If the body does not parse as Error, the fallback below always throws, so any returned Error
    // was parsed.
    return runCatching { httpResponse.body<Error>() }
        .getOrElse {
            val status = httpResponse.status.value
            // Reads the body again as plain text, so an HTML 502 answer gives the message
            // "<html>Bad Gateway</html>".
            val body = httpResponse.bodyAsText()
            // Read from the headers of the sent request.
            val transactionId = httpResponse.request.headers.getTransactionId()

            throw RenvaRixServiceDefaultErrorException(status, body, transactionId)
        }
}
