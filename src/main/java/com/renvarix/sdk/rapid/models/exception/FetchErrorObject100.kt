package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.coroutines.runBlocking

/**
 * Returns the body as an Error, or throws RenvaRixServiceDefaultErrorException carrying the
 * status code, raw body text and the request's transaction id.
 */
fun HttpResponse.fetchErrorObject100(): Error {
    // Blocks the calling thread until the suspending body reads finish.
    return runBlocking {
        val response = runCatching { this@fetchErrorObject100.body<Error>() }

        response.fold(
            onSuccess = { return@runBlocking it },
            onFailure = {
                // The body could not be read as an Error, so report the raw text instead
                val statusCode = this@fetchErrorObject100.status.value
                val rawBody = this@fetchErrorObject100.bodyAsText()
                val transactionId = this@fetchErrorObject100.request.headers.transactionId
                throw RenvaRixServiceDefaultErrorException(statusCode, rawBody, transactionId)
            }
        )
    }
}
