/*
 * Describes the per-request context for posting an itinerary: a required customer IP plus an
 * optional session id and test mode, which getHeaders turns into HTTP header entries. Instances
 * are made through the Builder, either from builder() calls or by Jackson, which @JsonDeserialize
 * points at the Builder, whose parameters take keys named like the headers. build refuses a
 * missing customerIp, so every constructed context carries one.
 */
package com.renvarix.sdk.rapid.operations

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonValue
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(builder = PostItineraryOperationContext.Builder::class)
public data class PostItineraryOperationContext(
    public val customerIp: String,
    public val customerSessionId: String? = null,
    public val test: PostItineraryOperationContext.Test? = null
) {
    /**
     * Customer-Ip is always put, and each optional value is added only when it is non-null, so an
     * unset field yields no header rather than an empty one. For example, an IP plus Test.STANDARD
     * with no session id gives two entries, Customer-Ip and Test=standard, in that insertion
     * order.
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
     * A builder for [PostItineraryOperationContext]
     */
    public class Builder(
        @param:JsonProperty("Customer-Ip")
        private var customerIp: String? = null,
        @param:JsonProperty("Customer-Session-Id")
        private var customerSessionId: String? = null,
        @param:JsonProperty("Test")
        private var test: PostItineraryOperationContext.Test? = null
    ) {
        public fun customerIp(customerIp: String): Builder = apply {
            this.customerIp = customerIp
        }

        public fun customerSessionId(customerSessionId: String): Builder = apply {
            this.customerSessionId = customerSessionId
        }

        public fun test(test: PostItineraryOperationContext.Test): Builder = apply {
            this.test = test
        }

        public fun build(): PostItineraryOperationContext {

            // The null check must run before the !! below so that a missing IP fails with the
            // descriptive message instead of a bare NullPointerException.
            this.validateNullity()

            return PostItineraryOperationContext(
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
