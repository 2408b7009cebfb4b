/*
 * Reads an HTTP response body as the Error model and turns a failed read into a service
 * default-error exception.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

private suspend fun HttpResponse.fetchErrorObject91(): Error {
    return try {
        this.body()
    } catch (e: Throwable) {
        // The exception takes the numeric status, the body as plain text in place of the Error it
        // could not build, and the transaction id from the request headers.
        throw RenvaRixServiceDefaultErrorException(
            status.value,
            bodyAsText(),
            request.headers.getTransactionId(),
        )
    }
}
