package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * Marketing fee incentive attributes.
 * @param source ID for the marketing source.
 * @param start Date when the incentive becomes active.
 * @param end Date when the incentive ceases to be active.
 */
data class MarketingFeeIncentive(
    @field:Valid
    @JsonProperty("source")
    val source: String? = null,
    @field:Valid
    @JsonProperty("start")
    val start: String? = null,
    @field:Valid
    @JsonProperty("end")
    val end: String? = null
) {
    class Builder(
        private var source: String? = null,
        private var start: String? = null,
        private var end: String? = null
    ) {
        fun source(source: String?) = apply { this.source = source }
        /**
         * Dates are kept as raw strings; nothing here parses them or checks that start comes
         * before end.
         */
        fun start(start: String?) = apply { this.start = start }
        fun end(end: String?) = apply { this.end = end }
        /**
         * Any field left unset is null in the result, so an incentive can lack source, start or
         * end.
         */
        fun build() = MarketingFeeIncentive(
            source = this.source,
            start = this.start,
            end = this.end
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
