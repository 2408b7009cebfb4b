package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * On success getOrThrow just returns the decoded Error, because any decode failure has already
 * thrown from inside the apply block.
 */
public suspend fun fetchErrorObject61(httpResponse: HttpResponse): Error {
    // If the body can't be read as an Error, throw the default error with the raw body text instead.
    return runCatching { httpResponse.body<Error>() }.apply {
        exceptionOrNull()?.run {
            // The transaction id is read from the request's headers, not from the response.
            throw RenvaRixServiceDefaultErrorException(
                httpResponse.status.value,
                httpResponse.bodyAsText(),
                httpResponse.request.headers.transactionId
            )
        }
    }.getOrThrow()
}
