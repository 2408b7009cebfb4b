/*
 * Maps an HTTP error response to the Error model, throwing the default service exception if the
 * body does not decode as Error.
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
 * runBlocking lets this non-suspending function call the suspending body and bodyAsText reads,
 * blocking until they finish.
 */
internal fun fetchErrorObject171(httpResponse: HttpResponse): Error = runBlocking {
    // fold returns the parsed Error as is; a decoding failure is replaced by an exception carrying
    // the status code, raw body and transaction id.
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
