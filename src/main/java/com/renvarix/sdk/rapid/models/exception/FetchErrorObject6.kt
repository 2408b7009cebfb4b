package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.coroutines.runBlocking

// Reads the error body; if it cannot be read, throws with the raw body text instead.
internal fun fetchErrorObject6(httpResponse: HttpResponse): Error = runBlocking {
    // Every decoding exception becomes null, so callers get only a parsed Error or the default
    // exception.
    runCatching {
        // Suspending read; runBlocking holds the calling thread until it completes.
        httpResponse.body<Error>()
    }.getOrNull() ?: throw RenvaRixServiceDefaultErrorException(
        httpResponse.status.value,
        httpResponse.bodyAsText(),
        httpResponse.request.headers.getTransactionId(),
    )
}
