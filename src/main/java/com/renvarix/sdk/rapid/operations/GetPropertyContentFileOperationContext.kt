/*
 * Holds an optional customer session id for a property content file request and exposes it as HTTP
 * headers. It can be made directly, through the fluent Builder, or by Jackson, which reads
 * Customer-Session-Id into Builder.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(builder = GetPropertyContentFileOperationContext.Builder::class)
data class GetPropertyContentFileOperationContext(
    val customerSessionId: String? = null,
) {
    fun getHeaders(): Map<String, String> =
        buildMap {
            // The header is put only when the id is non-null; otherwise getHeaders returns an
            // empty map.
            customerSessionId?.let { put("Customer-Session-Id", it) }
        }

    class Builder(
        @param:JsonProperty("Customer-Session-Id")
        private var customerSessionId: String? = null,
    ) {
        fun customerSessionId(customerSessionId: String) = apply { this.customerSessionId = customerSessionId }

        fun build(): GetPropertyContentFileOperationContext {
            validateNullity()
            return GetPropertyContentFileOperationContext(
                customerSessionId = customerSessionId,
            )
        }

        private fun validateNullity() {}
    }

    companion object {
        /**
         * JvmStatic lets Java callers write GetPropertyContentFileOperationContext.builder()
         * without going through Companion.
         */
        @JvmStatic fun builder() = Builder()
    }
}
