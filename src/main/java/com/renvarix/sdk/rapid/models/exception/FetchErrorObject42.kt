/*
 * Deserializes an error response into Error; on any decoding failure, it throws a generic service
 * exception carrying the status code, body text and transaction id instead.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

@JvmSynthetic
public suspend fun fetchErrorObject42(httpResponse: HttpResponse): Error =
    httpResponse
        .runCatching {
            body<Error>()
        }.getOrElse {
            throw RenvaRixServiceDefaultErrorException(
                httpResponse.status.value,
                httpResponse.bodyAsText(),
                httpResponse.request.headers.transactionId,
            )
        }
