/*
 * Decodes an HTTP response into the Error model, or throws the default service exception built
 * from the raw response when decoding fails.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun HttpResponse.fetchError124(): Error = runCatching {
    this.body<Error>()
}.getOrElse {
    // Any exception from body() is swallowed and replaced by this one, which carries the status,
    // the body text and the request's transaction id.
    throw RenvaRixServiceDefaultErrorException(
        this.status.value,
        this.bodyAsText(),
        this.request.headers.getTransactionId(),
    )
}
