package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * A phone number.
 * @param countryCode The country calling code.
 * @param areaCode The area code.
 * @param number The local number.
 */
data class Phone(
    @field:Valid
    @JsonProperty("country_code")
    val countryCode: String? = null,
    @field:Valid
    @JsonProperty("area_code")
    val areaCode: String? = null,
    @field:Valid
    @JsonProperty("number")
    val number: String? = null
)
