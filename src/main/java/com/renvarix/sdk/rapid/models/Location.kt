package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * Location contains the geographic coordinates and obfuscated geographic coordinates for a property.
 * @param coordinates Geographic coordinates for the property.
 * @param obfuscatedCoordinates Obfuscated geographic coordinates for the property.
 * @param obfuscationRequired Whether obfuscation of the coordinates is required.
 */
data class Location(
    @field:Valid
    @JsonProperty("coordinates")
    val coordinates: Coordinates? = null,
    @field:Valid
    @JsonProperty("obfuscated_coordinates")
    val obfuscatedCoordinates: Coordinates? = null,
    @field:Valid
    @JsonProperty("obfuscation_required")
    val obfuscationRequired: Boolean? = null
) {
    class Builder(
        private var coordinates: Coordinates? = null,
        private var obfuscatedCoordinates: Coordinates? = null,
        private var obfuscationRequired: Boolean? = null
    ) {
        fun coordinates(coordinates: Coordinates?) = apply { this.coordinates = coordinates }
        fun obfuscatedCoordinates(obfuscatedCoordinates: Coordinates?) = apply { this.obfuscatedCoordinates = obfuscatedCoordinates }
        /**
         * Null means the flag was not given, which differs from false; nothing here checks it
         * against the coordinates.
         */
        fun obfuscationRequired(obfuscationRequired: Boolean?) = apply { this.obfuscationRequired = obfuscationRequired }
        /**
         * Each call makes a new Location from the current values, so one builder can yield several
         * instances.
         */
        fun build() = Location(
            coordinates = this.coordinates,
            obfuscatedCoordinates = this.obfuscatedCoordinates,
            obfuscationRequired = this.obfuscationRequired
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
