/*
 * Returns the response body as an Error model; when decoding fails, it throws the service's
 * default exception built from the raw reply instead.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.coroutines.runBlocking

// Reads the error object; if it cannot be read, fails with the raw response text instead.
@Throws(RenvaRixServiceDefaultErrorException::class)
internal inline fun fetchErrorObject95(response: HttpResponse): Error {
    return runBlocking {
        // runCatching catches any decoding failure, so a body that is not a valid Error goes to
        // the fallback branch.
        runCatching { response.body<Error>() }.getOrElse {
            val status = response.status.value
            val errorResponse = response.bodyAsText()
            val transactionId = getTransactionId(response.request.headers)

            // This branch always throws, so getOrElse never returns a value from it.
            throw RenvaRixServiceDefaultErrorException(status, errorResponse, transactionId)
        }
    }
}
