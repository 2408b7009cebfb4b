package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * A postal address.
 * @param line1 First line of the street address.
 * @param line2 Second line of the street address.
 * @param line3 Third line of the street address.
 * @param city City.
 * @param stateProvinceCode State or province code.
 * @param postalCode Postal code.
 * @param countryCode Country code.
 */
data class Address1(
    @field:Valid
    @JsonProperty("line_1")
    val line1: String? = null,
    @field:Valid
    @JsonProperty("line_2")
    val line2: String? = null,
    @field:Valid
    @JsonProperty("line_3")
    val line3: String? = null,
    @field:Valid
    @JsonProperty("city")
    val city: String? = null,
    @field:Valid
    @JsonProperty("state_province_code")
    val stateProvinceCode: String? = null,
    @field:Valid
    @JsonProperty("postal_code")
    val postalCode: String? = null,
    @field:Valid
    @JsonProperty("country_code")
    val countryCode: String? = null
)
