/*
 * Returns the response body as an Error when it deserializes. Otherwise it throws a default
 * service exception built from the raw response: numeric status, body text and transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

suspend fun fetchErrorObject149(httpResponse: HttpResponse): Error {
    val httpResponseDataMaybe = runCatching { httpResponse.body<Error>() }

    if (httpResponseDataMaybe.isSuccess) {
        return httpResponseDataMaybe.getOrThrow()
    }

    val statusCode = httpResponse.status.value
    val message = httpResponse.bodyAsText()
    // The transaction id comes from the headers of the request that was sent, not from the
    // response headers.
    val transactionId = getTransactionId(httpResponse.request.headers)

    throw RenvaRixServiceDefaultErrorException(
        statusCode = statusCode,
        message = message,
        transactionId = transactionId,
    )
}
