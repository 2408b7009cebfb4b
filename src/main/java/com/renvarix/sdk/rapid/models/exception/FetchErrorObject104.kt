/*
 * Reads an HTTP error response body as the SDK's Error model, so callers get either a parsed Error
 * or an exception and never a null result.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject104(httpResponse: HttpResponse): Error = runCatching {
    httpResponse.body<Error>()
}.getOrElse {
    // Any failure of the typed read lands here, and the thrown exception keeps the status code,
    // raw body text and the sent request's transaction id.
    throw RenvaRixServiceDefaultErrorException(
        httpResponse.status.value,
        httpResponse.bodyAsText(),
        httpResponse.request.headers.transactionId
    )
}
