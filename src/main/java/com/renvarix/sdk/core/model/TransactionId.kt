/*
 * Reads the optional transaction-id header from Ktor Headers, as a property, an extension call or
 * a plain function.
 */
package com.renvarix.sdk.core.model

import io.ktor.http.Headers

/** The `transaction-id` header that the request carried, or null. */
val Headers.transactionId: String?
    get() = this["transaction-id"]

@JvmName("getTransactionIdOf")
fun Headers.getTransactionId(): String? = transactionId

@JvmName("transactionIdOf")
fun getTransactionId(headers: Headers): String? = headers.transactionId
