/*
 * Converts an error HTTP response into an Error model; if decoding the body fails, the default
 * service exception is thrown instead, holding the numeric status, the body as text and the
 * request's transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject48(httpResponse: HttpResponse): Error {
    // A decoding failure of any kind lands in getOrElse, so this function only returns an Error or
    // throws.
    return runCatching { httpResponse.body<Error>() }
        .getOrElse {
            // The body is read a second time as plain text so the exception still holds what the
            // server sent.
            throw RenvaRixServiceDefaultErrorException(
                httpResponse.status.value,
                httpResponse.bodyAsText(),
                httpResponse.request.headers.transactionId
            )
        }
}
