/*
 * Decodes the response payload into an Error. When decoding throws, it raises the default service
 * exception instead, with the HTTP status code, unparsed body text and request transaction id.
 */
package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

internal suspend fun HttpResponse.fetchErrorObject89(): Error {
    return try {
        this.body<Error>()
    } catch (throwable: Throwable) {
        // The transaction id is read from the request headers, not the response, so the exception
        // points back to the outgoing call.
        throw RenvaRixServiceDefaultErrorException(this.status.value, this.bodyAsText(), this.request.headers.transactionId)
    }
}
