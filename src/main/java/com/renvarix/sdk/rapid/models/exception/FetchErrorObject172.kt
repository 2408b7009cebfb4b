/*
 * Reads an HTTP error response as the Error model; when the body cannot be decoded that way, the
 * default service exception is thrown instead.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.coroutines.runBlocking

/**
 * Blocks the caller through runBlocking so the suspending response reads complete before a value
 * is returned.
 */
internal fun fetchErrorObject172(httpResponse: HttpResponse): Error = runBlocking {
    // A successful decode yields the Error directly, while any failure throws with the numeric
    // status, the body as text and the request header's transaction id.
    runCatching { httpResponse.body<Error>() }
            .fold(onSuccess = { it },
                onFailure = {
                    throw RenvaRixServiceDefaultErrorException(
                        httpResponse.status.value,
                        httpResponse.bodyAsText(),
                        httpResponse.request.headers.transactionId
                    )
                }
            )
}
