/*
 * Reads a failed HTTP response as an Error object. If the body does not deserialize, it throws the
 * SDK's default service exception.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

public suspend fun HttpResponse.fetchErrorObject134(): Error {
    val result = runCatching { body<Error>() }

    return if (result.isSuccess) {
        result.getOrThrow()
    } else {
        throw RenvaRixServiceDefaultErrorException(
            status.value,
            bodyAsText(),
            request.headers.transactionId
        )
    }
}
