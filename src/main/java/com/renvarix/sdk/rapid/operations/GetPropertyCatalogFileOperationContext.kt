/*
 * Holds an optional customer session id for a property catalog file request and turns it into HTTP
 * headers. Jackson deserializes it through Builder, which maps the Customer-Session-Id property to
 * the id.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(builder = GetPropertyCatalogFileOperationContext.Builder::class)
data class GetPropertyCatalogFileOperationContext(
    val customerSessionId: String? = null,
) {
    fun getHeaders(): Map<String, String> =
        buildMap {
            // A null id adds nothing, so the result is an empty map; "abc" gives
            // {Customer-Session-Id=abc}.
            customerSessionId?.let { put("Customer-Session-Id", it) }
        }

    class Builder(
        @param:JsonProperty("Customer-Session-Id")
        private var customerSessionId: String? = null,
    ) {
        /**
         * Takes a non-null String, so only the Builder constructor can leave the id null.
         */
        fun customerSessionId(customerSessionId: String) = apply { this.customerSessionId = customerSessionId }

        fun build(): GetPropertyCatalogFileOperationContext {
            validateNullity()
            return GetPropertyCatalogFileOperationContext(
                customerSessionId = customerSessionId,
            )
        }

        private fun validateNullity() {}
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
