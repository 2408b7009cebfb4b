package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

// Reads the response body as an Error; if that fails, throws the default service error with the raw body text.
private suspend fun fetchErrorObject140(httpResponse: HttpResponse): Error? =
    runCatching {
        // Any exception thrown while deserializing is caught here and sent to the fallback.
        httpResponse.body<Error>()
    }.getOrElse {
        // The fallback always throws. The transaction id comes from the request headers.
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value,
            httpResponse.bodyAsText(),
            getTransactionId(httpResponse.request.headers)
        )
    }
