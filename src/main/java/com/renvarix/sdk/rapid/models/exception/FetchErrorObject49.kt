/*
 * Decodes an error response into the Error model, falling back to throwing the default service
 * exception built from the status code, the raw body text and the transaction id from the request
 * headers.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject49(httpResponse: HttpResponse): Error {
    // Wrapping the decode in runCatching keeps its exception from reaching the caller.
    return runCatching { httpResponse.body<Error>() }
        .getOrElse {
            // The exception gets the status as an integer, for example 500, the unparsed body, and
            // the transaction id read from the outgoing request's headers.
            throw RenvaRixServiceDefaultErrorException(
                httpResponse.status.value,
                httpResponse.bodyAsText(),
                httpResponse.request.headers.transactionId
            )
        }
}
