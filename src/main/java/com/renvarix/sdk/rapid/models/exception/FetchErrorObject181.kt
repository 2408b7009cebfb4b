/*
 * Reads the response body as an Error through Ktor's typed body call, and turns any failure there
 * into a default service exception.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun fetchErrorObject181(httpResponse: HttpResponse): Error {
    return try {
        httpResponse.body<Error>()
    } catch (e: Throwable) {
        // Any Throwable is caught, so the caller sees only this exception type, carrying the
        // numeric status, text body and request transaction id.
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value,
            httpResponse.bodyAsText(),
            getTransactionId(httpResponse.request.headers)
        )
    }
}
