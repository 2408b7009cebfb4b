/*
 * Converts an HTTP response body into the Error model, raising a service default-error exception
 * whenever that conversion throws.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun HttpResponse.fetchErrorObject93(): Error {
    return try {
        this.body()
    } catch (e: Throwable) {
        // Since catch takes any Throwable, every failure of body() ends as this exception, with
        // status, raw body text and the request's transaction id.
        throw RenvaRixServiceDefaultErrorException(
            status.value,
            bodyAsText(),
            request.headers.getTransactionId(),
        )
    }
}
