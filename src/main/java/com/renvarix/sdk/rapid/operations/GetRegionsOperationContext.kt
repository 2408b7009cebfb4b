/*
 * Holds an optional customer session id for a regions listing request and exposes it as HTTP
 * headers. Instances come from the constructor, the fluent Builder, or Jackson, which fills
 * Builder from the Customer-Session-Id property.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(builder = GetRegionsOperationContext.Builder::class)
data class GetRegionsOperationContext(
    val customerSessionId: String? = null,
) {
    fun getHeaders(): Map<String, String> =
        buildMap {
            // The header appears only for a non-null id; a null id gives an empty map.
            customerSessionId?.let { put("Customer-Session-Id", it) }
        }

    class Builder(
        @param:JsonProperty("Customer-Session-Id")
        private var customerSessionId: String? = null,
    ) {
        fun customerSessionId(customerSessionId: String) = apply { this.customerSessionId = customerSessionId }

        fun build(): GetRegionsOperationContext {
            validateNullity()
            return GetRegionsOperationContext(
                customerSessionId = customerSessionId,
            )
        }

        private fun validateNullity() {}
    }

    companion object {
        /**
         * JvmStatic makes builder() callable from Java as GetRegionsOperationContext.builder().
         */
        @JvmStatic fun builder() = Builder()
    }
}
