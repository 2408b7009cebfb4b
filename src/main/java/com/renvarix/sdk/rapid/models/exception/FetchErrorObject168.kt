package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.coroutines.runBlocking

/**
 * Reads the body of an HttpResponse as an Error, or throws a default service exception
 * carrying the raw body when it cannot be read.
 */
internal fun fetchErrorObject168(httpResponse: HttpResponse): Error =
    runBlocking {
        // Any failure while reading the body, not just a decode error, lands in getOrElse.
        runCatching {
            httpResponse.body<Error>()
        }.getOrElse {
            // The transaction id comes from the request headers, not the response headers.
            throw RenvaRixServiceDefaultErrorException(
                statusCode = httpResponse.status.value,
                message = httpResponse.bodyAsText(),
                transactionId = getTransactionId(httpResponse.request.headers),
            )
        }
    }
