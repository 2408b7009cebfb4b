package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.getTransactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.util.reflect.typeInfo

// Falls back to the raw response body when the error payload cannot be read as an Error.
internal suspend fun fetchErrorObject18(httpResponse: HttpResponse): Error {
    // A null body fails the cast too, so runCatching turns both that and any decode failure into
    // null, which reaches the throw.
    return runCatching {
        httpResponse.call.bodyNullable(typeInfo<Error>()) as Error
    }.getOrNull() ?: throw RenvaRixServiceDefaultErrorException(httpResponse.status.value, httpResponse.bodyAsText(), httpResponse.request.headers.getTransactionId())
}
