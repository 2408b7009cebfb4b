/*
 * Deserializes an HTTP response body into the Error model, converting any failure during that step
 * into a service default-error exception.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

private suspend fun HttpResponse.fetchErrorObject90(): Error {
    return try {
        this.body()
    } catch (e: Throwable) {
        // Any Throwable from body() lands here, and the exception gets the status code, unparsed
        // body text and the request's transaction id.
        throw RenvaRixServiceDefaultErrorException(
            status.value,
            bodyAsText(),
            request.headers.getTransactionId(),
        )
    }
}
