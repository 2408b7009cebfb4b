/*
 * Decodes an error response body into the Error model; if decoding throws, the response's numeric
 * status, raw body text and transaction ID are gathered instead and rethrown as a single
 * RenvaRixServiceDefaultErrorException.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * Returns the body decoded as Error; any failure while decoding becomes
 * RenvaRixServiceDefaultErrorException.
 */
public suspend fun fetchErrorObject144(httpResponse: HttpResponse): Error {
    try {
        return httpResponse.call.body<Error>()
    } catch (throwable: Throwable) {
        val statusCode = httpResponse.status.value
        val errorBodyText = httpResponse.bodyAsText()
        // The transaction ID comes from the headers of the request that produced this response,
        // not from the response's own headers.
        val transactionId = httpResponse.request.headers.getTransactionId()
        throw RenvaRixServiceDefaultErrorException(statusCode, errorBodyText, transactionId)
    }
}
