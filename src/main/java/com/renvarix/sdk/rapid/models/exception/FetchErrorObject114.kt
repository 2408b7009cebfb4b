/*
 * Decodes the body of an error response into the Error model. If decoding fails, it throws a
 * default service exception carrying the status code, the body as text and the request transaction
 * id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * Every failure to decode the body ends in the throw at the bottom of the catch. This function
 * never returns a partial or empty Error.
 */
internal suspend fun fetchErrorObject114(httpResponse: HttpResponse): Error = try {
    httpResponse.body<Error>()
} catch (throwable: Throwable) {
    val statusCode = httpResponse.status.value
    // The body is read again here as plain text, so the exception keeps what the server sent even
    // when it is not a valid Error.
    val responseBody = httpResponse.bodyAsText()
    val transactionId = getTransactionId(httpResponse.request.headers)
    throw RenvaRixServiceDefaultErrorException(statusCode, responseBody, transactionId)
}
