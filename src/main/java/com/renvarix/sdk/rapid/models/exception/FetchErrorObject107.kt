/*
 * Gives the SDK's Error model for an error response, and throws when the body does not deserialize
 * into that model.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject107(httpResponse: HttpResponse): Error = runCatching {
    httpResponse.body<Error>()
}.getOrElse {
    // bodyAsText keeps the raw payload that failed to parse, and the status value is the numeric
    // HTTP code.
    throw RenvaRixServiceDefaultErrorException(
        httpResponse.status.value,
        httpResponse.bodyAsText(),
        httpResponse.request.headers.transactionId
    )
}
