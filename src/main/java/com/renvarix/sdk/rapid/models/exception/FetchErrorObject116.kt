package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

// Reads the body as an Error; if that fails, throws a default error carrying the raw body text.
@Throws(RenvaRixServiceDefaultErrorException::class)
public suspend fun fetchErrorObject116(httpResponse: HttpResponse): Error =
    runCatching {
        // Any throwable from decoding, not only a malformed body, sends control to the fallback
        // below.
        httpResponse.body<Error>()
    }.getOrElse {
        // The transaction id comes from the request's headers, not the response's.
        throw RenvaRixServiceDefaultErrorException(
            statusCode = httpResponse.status.value,
            message = httpResponse.bodyAsText(),
            transactionId = httpResponse.request.headers.transactionId
        )
    }
