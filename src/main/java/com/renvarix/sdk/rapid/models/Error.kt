package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * The error body of a failed request.
 * @param type The error type.
 * @param message A description of the error.
 */
data class Error(
    @field:Valid
    @JsonProperty("type")
    val type: String? = null,
    @field:Valid
    @JsonProperty("message")
    val message: String? = null
)
