package com.renvarix.sdk.core.model.exception.service

/**
 * Thrown when an error response body cannot be read as the operation's error model. The message is
 * the raw body text.
 */
class RenvaRixServiceDefaultErrorException(
    val statusCode: Int,
    message: String?,
    val transactionId: String?,
) : RuntimeException(message)
