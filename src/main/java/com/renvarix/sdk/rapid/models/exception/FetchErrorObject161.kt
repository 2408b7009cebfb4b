/*
 * Reads an error response body as an Error model, or throws RenvaRixServiceDefaultErrorException
 * with the status code, raw body text and transaction ID when that read fails.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject161(httpResponse: HttpResponse): Error {
    // The return inside onSuccess leaves the whole function, so getOrElse runs only when
    // body<Error>() threw.
    return runCatching { httpResponse.body<Error>() }
        .onSuccess { return it }
        .getOrElse {
            // The body could not be read as an Error: report the raw text instead.
            val statusCode = httpResponse.status.value
            val body = httpResponse.bodyAsText()
            // The transaction ID comes from the headers of the sent request, not of the response.
            val transactionId = httpResponse.request.headers.transactionId

            throw RenvaRixServiceDefaultErrorException(
                statusCode,
                body,
                transactionId,
            )
        }
}
