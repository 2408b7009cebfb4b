/*
 * Holds an action link's HTTP method, URI and expiry as nullable strings that Jackson maps to the
 * JSON keys method, href and expires. The nested builder collects the same three values through
 * chained setters and hands them to the constructor in build.
 */
package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * A link to perform an action
 * @param method HTTP method
 * @param href HTTP URI
 * @param expires Link expiration.
 */
open class Link(
    @field:Valid
    @JsonProperty("method")
    open val method: String? = null,
    @field:Valid
    @JsonProperty("href")
    open val href: String? = null,
    @field:Valid
    @JsonProperty("expires")
    open val expires: String? = null
) {
    class Builder(
        private var method: String? = null,
        private var href: String? = null,
        private var expires: String? = null
    ) {
        fun method(method: String?) = apply { this.method = method }
        fun href(href: String?) = apply { this.href = href }
        fun expires(expires: String?) = apply { this.expires = expires }
        /**
         * Each call makes a new Link from the builder's current values, so one builder can be
         * reused; any field never set stays null.
         */
        fun build() = Link(
            method = this.method,
            href = this.href,
            expires = this.expires
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
