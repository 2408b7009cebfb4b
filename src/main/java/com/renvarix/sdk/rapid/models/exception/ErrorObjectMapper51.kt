/*
 * Wraps one HttpResponse and turns it into the Error model. invoke first tries the typed body
 * read. On any Throwable it reads the body again as text and throws
 * RenvaRixServiceDefaultErrorException, carrying the response status and the transaction id from
 * the request headers.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * Maps an error response body to the Error model; invoke never returns null.
 */
private class ErrorObjectMapper51(private val response: HttpResponse) {
    /**
     * Must run in a coroutine, since both the typed read and the text read suspend.
     */
    public suspend fun invoke(): Error {
        try {
            // Any decoding failure is rethrown below with the status code and request transaction
            // id attached.
            return response.body<Error>()
        } catch(exception: Throwable) {
            // The body could not be read as an Error object, so report the raw text instead
            throw RenvaRixServiceDefaultErrorException(
                    response.status.value,
                    response.bodyAsText(),
                    response.request.headers.transactionId
             )
        }
    }
}
