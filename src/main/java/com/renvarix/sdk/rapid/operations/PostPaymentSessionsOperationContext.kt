/*
 * Holds the per-request context for creating payment sessions: a required customer IP and an
 * optional session id and test mode, rendered as HTTP headers by getHeaders. Jackson deserializes
 * it through the Builder named by @JsonDeserialize, and code can do the same via builder(),
 * chained setters and build. Its Test enum is a separate type from the itinerary context's, with
 * the same three wire values.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(builder = PostPaymentSessionsOperationContext.Builder::class)
public data class PostPaymentSessionsOperationContext(
    public val customerIp: String,
    public val customerSessionId: String? = null,
    public val test: PostPaymentSessionsOperationContext.Test? = null
) {
    /**
     * Only non-null optionals become entries, so no header is sent with an empty value, while
     * Customer-Ip is non-nullable here and always present. With test = SERVICE_UNAVAILABLE and no
     * session id, the map holds Customer-Ip and Test=service_unavailable.
     */
    public fun getHeaders(): Map<String, String> =
        buildMap {
            customerIp.also { put("Customer-Ip", it) }
            customerSessionId?.also { put("Customer-Session-Id", it) }
            test?.also { put("Test", it.value) }
        }

    public companion object {
        @JvmStatic
        public fun builder(): Builder = Builder()
    }

    /**
     * Values of the Test header; each carries its wire value.
     */
    public enum class Test(@JsonValue public val value: String) {
        STANDARD("standard"),
        SERVICE_UNAVAILABLE("service_unavailable"),
        INTERNAL_SERVER_ERROR("internal_server_error")
    }

    /**
     * A builder for [PostPaymentSessionsOperationContext]
     */
    public class Builder(
        @param:JsonProperty("Customer-Ip")
        private var customerIp: String? = null,
        @param:JsonProperty("Customer-Session-Id")
        private var customerSessionId: String? = null,
        @param:JsonProperty("Test")
        private var test: PostPaymentSessionsOperationContext.Test? = null
    ) {
        /**
         * The setters accept only non-null values, so a field that has been set cannot be reset to
         * null on the same builder.
         */
        public fun customerIp(customerIp: String): Builder = apply {
            this.customerIp = customerIp
        }

        public fun customerSessionId(customerSessionId: String): Builder = apply {
            this.customerSessionId = customerSessionId
        }

        public fun test(test: PostPaymentSessionsOperationContext.Test): Builder = apply {
            this.test = test
        }

        public fun build(): PostPaymentSessionsOperationContext {

            // Runs first so that a missing IP throws with a named message before the !!
            // dereference.
            this.validateNullity()

            return PostPaymentSessionsOperationContext(
                    customerIp = customerIp!!,
                    customerSessionId = customerSessionId,
                    test = test
            )
        }

        private fun validateNullity() {
            if (customerIp == null) {
                throw NullPointerException("Required parameter customerIp is missing")
            }
        }
    }
}
