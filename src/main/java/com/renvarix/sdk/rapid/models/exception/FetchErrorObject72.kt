/*
 * Turns an error response into the Error model. If decoding fails in any way, it throws a
 * RenvaRixServiceDefaultErrorException that holds the status code, the raw body text and an
 * optional transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend inline fun fetchErrorObject72(httpResponse: HttpResponse): Error = try {
    httpResponse.body()
} catch (ex: Throwable) {
    val statusCode = httpResponse.status.value
    val body = httpResponse.bodyAsText()
    // The id is read from the headers of the request that produced this response, not from the
    // response itself, so it may be null.
    val transactionId: String? = getTransactionId(httpResponse.request.headers)
    throw RenvaRixServiceDefaultErrorException(statusCode, body, transactionId)
}
