package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

// Falls back to the raw response text when the body cannot be read as an Error.
internal suspend fun fetchErrorObject55(httpResponse: HttpResponse): Error {
    return try {
        // Reads the body as Error, the type being inferred from the function's return type.
        httpResponse.body()
    } catch (exception: Throwable) {
        // Never returns a fallback Error. The transaction id comes from the request headers, not
        // the response.
        throw RenvaRixServiceDefaultErrorException(
            httpResponse.status.value,
            httpResponse.bodyAsText(),
            httpResponse.request.headers.transactionId,
        )
    }
}
