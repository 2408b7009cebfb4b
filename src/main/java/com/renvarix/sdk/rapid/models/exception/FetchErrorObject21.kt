/*
 * Decodes an HTTP error response body into the Error model, and throws the default service
 * exception when the body cannot be decoded.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject21(httpResponse: HttpResponse): Error {
    val data = runCatching {
        httpResponse.body<Error>()
    }
    // On a decoding failure, the thrown exception carries the status code, the raw body text and
    // the request headers' transactionId.
    if (data.exceptionOrNull() != null) {
        throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.transactionId)
    }
    return data.getOrThrow()
}
