/*
 * Returns the response body decoded as Error. If decoding throws anything, the function throws a
 * default service exception instead.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun HttpResponse.fetchErrorObject157(): Error =
    runCatching { call.body<Error>() }.getOrElse {
        // The thrown exception keeps the HTTP status code, the body as plain text and the
        // transactionId read from the request headers.
        throw RenvaRixServiceDefaultErrorException(
            this.status.value,
            bodyAsText(),
            this.request.headers.transactionId,
        )
    }
