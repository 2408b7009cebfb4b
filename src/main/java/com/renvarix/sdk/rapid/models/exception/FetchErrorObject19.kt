/*
 * Turns a failed HTTP response into the rapid `Error` model. When the body cannot be parsed into
 * that model, it throws `RenvaRixServiceDefaultErrorException` with the raw response details.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

suspend fun fetchErrorObject19(httpResponse: HttpResponse): Error {
    runCatching {
        httpResponse.body<Error>()
    }.fold(
        onSuccess = { return it },
        onFailure = { error ->
            throw RenvaRixServiceDefaultErrorException(
                httpResponse.status.value,
                httpResponse.bodyAsText(),
                httpResponse.request.headers.getTransactionId(),
            )
        },
    )
}
