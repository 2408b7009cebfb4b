package com.renvarix.sdk.rapid.models.exception

import com.renvarix.sdk.core.model.exception.service.RenvaRixServiceDefaultErrorException
import com.renvarix.sdk.core.model.transactionId
import com.renvarix.sdk.rapid.models.Error
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request

/**
 * Reads the response body as an [Error], or throws a default service error when it cannot be read.
 */
public class ErrorObjectMapperHttpStatusCodeRange84FetchErrorObject(
    private val httpResponse: HttpResponse,
) {
	/**
	 * Any throwable from reading the body becomes the default service error.
	 */
	@Suppress("TooGenericExceptionCaught")
	public suspend operator fun invoke(): Error = try {
		httpResponse.body()
	} catch (exception: Throwable) {
		// Keeps the status code and raw body text, e.g. 502 with an HTML page; the transaction id
		// comes from the request headers.
		throw RenvaRixServiceDefaultErrorException(
			httpResponse.status.value,
			httpResponse.bodyAsText(),
			httpResponse.request.headers.transactionId,
		)
	}
}
