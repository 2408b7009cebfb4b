package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * The capitalised function name would trip the naming check.
 */
@Suppress("FunctionName")
suspend fun ErrorObjectMapperLambda68FetchErrorObject(httpResponse: HttpResponse): Error {
    // Any deserialization failure is thrown, never returned; the transaction id comes from the
    // request headers, not the response.
    return runCatching {
        httpResponse.body<Error>()
    }.getOrElse {
        // The body could not be read as an error object, so report the raw text instead
        throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.getTransactionId())
    }
}
