/*
 * Decodes the response body as Error; on any decode failure it throws
 * RenvaRixServiceDefaultErrorException instead of returning.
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

/**
 * Blocks the calling thread for both body reads.
 */
internal inline fun HttpResponse.fetchErrorObject38(): Error = runBlocking {
    runCatching {
        body<Error>()
    }.getOrElse {
        // The transaction id is looked up in the sent request's headers, not the response's.
        throw RenvaRixServiceDefaultErrorException(
            statusCode = status.value,
            message = bodyAsText(),
            transactionId = getTransactionId(request.headers)
        )
    }
}
