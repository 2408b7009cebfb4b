/*
 * Decodes an HTTP error response into the Error model. If that decoding fails, it throws
 * RenvaRixServiceDefaultErrorException carrying the status code, the body as text and the
 * transaction id from the request headers.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun HttpResponse.fetchErrorObject8(): Error {
    // runCatching catches any exception from decoding, so a malformed body leads to the fallback
    // exception instead of a decoding error.
    val errorObject = runCatching { body<Error>() }
    if (errorObject.isSuccess) {
        return errorObject.getOrThrow()
    }
    val statusCode = status.value
    val responseBody = bodyAsText()
    throw RenvaRixServiceDefaultErrorException(statusCode, responseBody, request.headers.transactionId)
}
