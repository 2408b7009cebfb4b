package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * Geographic coordinates.
 * @param latitude Latitude in degrees.
 * @param longitude Longitude in degrees.
 */
data class Coordinates(
    @field:Valid
    @JsonProperty("latitude")
    val latitude: Double? = null,
    @field:Valid
    @JsonProperty("longitude")
    val longitude: Double? = null
)
