/*
 * Carries one link for the itinerary post operation: method, href and expires strings, read from
 * JSON keys of the same names and handed on to the Link base class while also overriding its
 * properties.
 */
package com.renvarix.sdk.rapid.operations

import com.renvarix.sdk.rapid.models.Link
import com.fasterxml.jackson.annotation.JsonProperty

import javax.validation.Valid

public data class PostItineraryOperationLink(
    @field:Valid
    @param:JsonProperty("method")
    override val method: String? = null,
    @field:Valid
    @param:JsonProperty("href")
    override val href: String? = null,
    @field:Valid
    @param:JsonProperty("expires")
    override val expires: String? = null
) : Link(method, href, expires) {

    public companion object {
        @JvmStatic
        public fun builder(): Builder = Builder()
    }

    /**
     * A builder for [PostItineraryOperationLink]
     */
    public class Builder(
        private var method: String? = null,
        private var href: String? = null,
        private var expires: String? = null
    ) {

        /**
         * All three values may be null, and build copies them as they stand without any check.
         */
        public fun build(): PostItineraryOperationLink = PostItineraryOperationLink(
                method = method,
                href = href,
                expires = expires
        )
    }
}
