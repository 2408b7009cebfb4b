/*
 * Deserializes a failed response into Error and returns it, or throws a default service exception
 * when the body cannot be read as that model.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject105(httpResponse: HttpResponse): Error = runCatching {
    // runCatching wraps only this typed read, so an exception from it is turned into the default
    // exception below.
    httpResponse.body<Error>()
}.getOrElse {
    throw RenvaRixServiceDefaultErrorException(
        httpResponse.status.value,
        httpResponse.bodyAsText(),
        httpResponse.request.headers.transactionId
    )
}
