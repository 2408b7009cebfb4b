/*
 * Holds an optional customer session id for a property guest reviews request and renders it as
 * HTTP headers. Jackson builds instances through Builder, binding the Customer-Session-Id property
 * to its constructor parameter, and getHeaders turns the result back into that header.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(builder = GetPropertyGuestReviewsOperationContext.Builder::class)
data class GetPropertyGuestReviewsOperationContext(
    val customerSessionId: String? = null,
) {
    fun getHeaders(): Map<String, String> =
        buildMap {
            // A session id of "s1" yields {Customer-Session-Id=s1}; a null id yields an empty map.
            customerSessionId?.let { put("Customer-Session-Id", it) }
        }

    class Builder(
        @param:JsonProperty("Customer-Session-Id")
        private var customerSessionId: String? = null,
    ) {
        fun customerSessionId(customerSessionId: String) = apply { this.customerSessionId = customerSessionId }

        fun build(): GetPropertyGuestReviewsOperationContext {
            // Copies the builder's current id, null included, into a new context.
            validateNullity()
            return GetPropertyGuestReviewsOperationContext(
                customerSessionId = customerSessionId,
            )
        }

        private fun validateNullity() {}
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
