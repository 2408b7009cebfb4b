/*
 * Reads an error response body as the Error model synchronously, since runBlocking waits for the
 * suspend calls to finish.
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

fun HttpResponse.fetchErrorObject130(): Error = runBlocking {
    // runCatching captures any exception from deserialization, so the caller gets the service
    // exception below rather than the decoder's own error.
    val errorObject = runCatching {
        body<Error>()
    }

    if (errorObject.isSuccess) {
        errorObject.getOrThrow()
    } else {
        throw RenvaRixServiceDefaultErrorException(status.value, bodyAsText(), request.headers.getTransactionId())
    }
}
