/*
 * Reads an error response body as the SDK's Error model; when the body cannot be turned into an
 * Error, it throws the default service exception carrying the raw status, body text and
 * transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject47(httpResponse: HttpResponse): Error {
    // Any throwable raised while reading the body is caught, so the caller gets either a parsed
    // Error or the default exception.
    return runCatching { httpResponse.body<Error>() }
        .getOrElse {
            // The status is the numeric code, such as 404, and the transaction id comes from the
            // sent request's headers, not from the response.
            throw RenvaRixServiceDefaultErrorException(
                httpResponse.status.value,
                httpResponse.bodyAsText(),
                httpResponse.request.headers.transactionId
            )
        }
}
