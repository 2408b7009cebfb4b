/*
 * Reads the body of a failed HTTP response as the typed Error model.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * The returned Result holds the parsed Error. If decoding fails, onFailure throws a default
 * service exception carrying the status code, raw body text and the request's transaction id.
 */
internal suspend fun fetchErrorObject173(httpResponse: HttpResponse) = runCatching { httpResponse.call.body<Error>() }
    .onFailure { throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.getTransactionId() ) }
