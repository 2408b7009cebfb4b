/*
 * Returns the response body parsed as Error, and throws a default service exception when the body
 * cannot be parsed as that model.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun fetchErrorObject106(httpResponse: HttpResponse): Error = runCatching {
    httpResponse.body<Error>()
}.getOrElse {
    // The transaction id is taken from the headers of the request that produced this response, not
    // from the response headers.
    throw RenvaRixServiceDefaultErrorException(
        httpResponse.status.value,
        httpResponse.bodyAsText(),
        httpResponse.request.headers.transactionId
    )
}
