/*
 * Parses a response body into the Error model and, when parsing throws, rethrows a service
 * default-error exception describing the response.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun HttpResponse.fetchErrorObject92(): Error {
    return try {
        this.body()
    } catch (e: Throwable) {
        // The exception is built from the status code, the raw body text and the transaction id
        // read from the originating request's headers.
        throw RenvaRixServiceDefaultErrorException(
            status.value,
            bodyAsText(),
            request.headers.getTransactionId(),
        )
    }
}
