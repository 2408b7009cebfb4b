/*
 * Holds an optional customer session id for a single region request and turns it into HTTP
 * headers. Jackson deserializes through Builder, mapping the Customer-Session-Id property onto the
 * id that getHeaders emits.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(builder = GetRegionOperationContext.Builder::class)
data class GetRegionOperationContext(
    val customerSessionId: String? = null,
) {
    fun getHeaders(): Map<String, String> =
        buildMap {
            // With a null id nothing is put and the map stays empty; "x" yields
            // {Customer-Session-Id=x}.
            customerSessionId?.let { put("Customer-Session-Id", it) }
        }

    class Builder(
        @param:JsonProperty("Customer-Session-Id")
        private var customerSessionId: String? = null,
    ) {
        /**
         * Accepts only a non-null String, so this setter cannot clear an id already set.
         */
        fun customerSessionId(customerSessionId: String) = apply { this.customerSessionId = customerSessionId }

        fun build(): GetRegionOperationContext {
            validateNullity()
            return GetRegionOperationContext(
                customerSessionId = customerSessionId,
            )
        }

        private fun validateNullity() {}
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
