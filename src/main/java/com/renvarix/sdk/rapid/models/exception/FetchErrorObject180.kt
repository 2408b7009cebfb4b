/*
 * Deserializes an HTTP response body into the SDK's Error model; if that step throws anything, it
 * throws a default service exception built from the raw response instead.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject180(httpResponse: HttpResponse): Error {
    return try {
        httpResponse.body<Error>()
    } catch (e: Throwable) {
        // The status code, the body reread as text, and a transaction id looked up in the request
        // headers go into the exception.
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value,
            httpResponse.bodyAsText(),
            getTransactionId(httpResponse.request.headers)
        )
    }
}
