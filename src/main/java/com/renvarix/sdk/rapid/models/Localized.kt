/*
 * Wraps an optional map of named Link objects for JSON binding, with a builder whose chained
 * setter stores the map and whose build passes it to the constructor.
 */
package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * Localized attributes.
 * @param links Map of links, keyed by name.
 */
data class Localized(
    @field:Valid
    @JsonProperty("links")
    val links: Map<String, Link>? = null
) {
    class Builder(
        private var links: Map<String, Link>? = null
    ) {
        fun links(links: Map<String, Link>?) = apply { this.links = links }
        fun build() = Localized(
            links = this.links
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
