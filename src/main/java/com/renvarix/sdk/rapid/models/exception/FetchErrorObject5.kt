/*
 * Maps an error HTTP response to the Error model via Ktor body decoding, and throws the default
 * service exception with status code, body text and request transaction id when that decoding
 * fails.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject5(httpResponse: HttpResponse): Error {
    // Whatever exception the decode throws is caught, and only the replacement below reaches the
    // caller.
    return runCatching { httpResponse.body<Error>() }
        .getOrElse {
            // The status is passed as its number, for example 400, together with the raw text and
            // the request header's transaction id.
            throw RenvaRixServiceDefaultErrorException(
                httpResponse.status.value,
                httpResponse.bodyAsText(),
                httpResponse.request.headers.transactionId
            )
        }
}
