/*
 * Reads an error response as the rapid Error model, and throws the core default service exception
 * when that read fails.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject162(httpResponse: HttpResponse): Error {
    // Captures any deserialization failure here instead of letting it propagate.
    val result = runCatching { httpResponse.body<Error>() }
    return if (result.isSuccess) {
        result.getOrThrow()
    } else {
        // The fallback reports the status code, the raw body text and the transaction id taken
        // from the request headers.
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value,
            httpResponse.bodyAsText(),
            getTransactionId(httpResponse.request.headers)
        )
    }
}
