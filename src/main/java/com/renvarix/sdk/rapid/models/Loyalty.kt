/*
 * Carries a loyalty member ID and program ID, which Jackson binds to the snake_case JSON keys
 * member_id and program_id. A builder collects both through chained setters and passes them to the
 * constructor.
 */
package com.renvarix.sdk.rapid.models

import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid

/**
 * Loyalty program details.
 * @param memberId Loyalty program member ID.
 * @param programId Loyalty program ID.
 */
data class Loyalty(
    @field:Valid
    @JsonProperty("member_id")
    val memberId: String? = null,
    @field:Valid
    @JsonProperty("program_id")
    val programId: String? = null
) {
    class Builder(
        private var memberId: String? = null,
        private var programId: String? = null
    ) {
        fun memberId(memberId: String?) = apply { this.memberId = memberId }
        fun programId(programId: String?) = apply { this.programId = programId }
        /**
         * Passes the current values, leaving null any ID never set, so a Loyalty with neither ID
         * can still be built.
         */
        fun build() = Loyalty(
            memberId = this.memberId,
            programId = this.programId
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
