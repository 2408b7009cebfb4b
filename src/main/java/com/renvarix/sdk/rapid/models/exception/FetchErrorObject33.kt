/*
 * Reads an error response as the rapid Error model. If decoding fails, it throws the default
 * service exception with the numeric status, the undecoded body text and the transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

suspend fun fetchErrorObject33(httpResponse: HttpResponse): Error {
    return runCatching {
        httpResponse.body<Error>()
    }.fold(
        onSuccess = { result ->
            result
        },
        onFailure = {
            val statusCode = httpResponse.status.value
            val bodyAsText = httpResponse.bodyAsText()
            val transactionId = httpResponse.request.headers.transactionId
            throw RenvaRixServiceDefaultErrorException(statusCode, bodyAsText, transactionId)
        },
    )
}
