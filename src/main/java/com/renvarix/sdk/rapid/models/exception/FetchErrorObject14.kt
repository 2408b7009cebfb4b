package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * Returns the body decoded as Error; if decoding fails, throws the default service exception with
 * the status code, raw text and transaction id.
 */
suspend fun HttpResponse.fetchErrorObject14(): Error {
    runCatching {
        // Because runCatching is inline, this return leaves fetchErrorObject14 itself. A decoding
        // exception is swallowed here, so control reaches the throw below.
        return call.body()
    }

    // The body could not be read as an error object; report the raw text instead.
    throw RenvaRixServiceDefaultErrorException(
        status.value,
        bodyAsText(),
        getTransactionId(request.headers)
    )
}
