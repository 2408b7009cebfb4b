/*
 * Carries optional sensitive traveler fields for a room in an itinerary request: a middle name, a
 * date of birth held as plain text, and an Address1. The Builder collects the values, and build()
 * creates the instance and validates it, throwing one exception that lists every violation.
 * toBuilder() works the other way, so an existing instance can be edited into a new one. Because
 * address is marked @Valid, validation cascades into a non-null Address1 and checks its own
 * constraints as part of this object.
 */
package com.renvarix.sdk.rapid.models

import com.renvarix.sdk.core.model.exception.client.PropertyConstraintViolationException
import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator
import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.ConstraintViolation
import javax.validation.Valid
import javax.validation.Validation
import javax.validation.Validator
import kotlin.jvm.JvmStatic

public data class CreateItineraryRequestRoomSensitiveTravelerDetails(
    @JsonProperty("middle_name")
    @field:Valid
    public val middleName: String? = null,
    @JsonProperty("date_of_birth")
    @field:Valid
    public val dateOfBirth: String? = null,
    @JsonProperty("address")
    @field:Valid
    public val address: Address1? = null,

) { 
    /**
     * A builder for [CreateItineraryRequestRoomSensitiveTravelerDetails]
     */
    public class Builder(
            private var middleName: String? = null,
            private var dateOfBirth: String? = null,
            private var address: Address1? = null,

    ) {
        /**
         * Allows setting the `middleName` property.
         */
        public fun middleName(middleName: String?): Builder = apply { this.middleName = middleName }
        
        /**
         * Allows setting the `dateOfBirth` property.
         */
        public fun dateOfBirth(dateOfBirth: String?): Builder = apply { this.dateOfBirth = dateOfBirth }
        
        /**
         * Allows setting the `address` property.
         */
        public fun address(address: Address1?): Builder = apply { this.address = address }
        

        /**
         * Configures a new validator factory on every call, with ParameterMessageInterpolator
         * resolving message parameters without an expression-language engine.
         */
        private fun validate(instance: CreateItineraryRequestRoomSensitiveTravelerDetails) {
            // Validate that the instance object conforms to the bean validation contract
            val validator: Validator = Validation
                .byDefaultProvider()
                .configure()
                .messageInterpolator(ParameterMessageInterpolator())
                .buildValidatorFactory()
                .validator
            val violations: Set<ConstraintViolation<CreateItineraryRequestRoomSensitiveTravelerDetails>> = validator.validate(instance)
            if (violations.isNotEmpty()) {
                    // Violations inside the address carry a nested path, so their entries read
                    // like "address.<field>: <message>".
                    throw PropertyConstraintViolationException(constraintViolations = violations.map { "${it.propertyPath}: ${it.message}" })
                }
        }

        public fun build(): CreateItineraryRequestRoomSensitiveTravelerDetails {
            val result = CreateItineraryRequestRoomSensitiveTravelerDetails(
                middleName = middleName,
                dateOfBirth = dateOfBirth,
                address = address
            )
            // Throws before returning when any violation exists. The builder's fields stay as they
            // were set, so they can be corrected and build() called again.
            validate(result)
            return result
        }
    }

    /**
     * Passes the same Address1 reference, so the builder and this instance share that object until
     * address() replaces it.
     */
    public fun toBuilder(): Builder = Builder(
            middleName = middleName,
            dateOfBirth = dateOfBirth,
            address = address
    )


    public companion object {
        @JvmStatic
        public fun builder(): Builder = Builder()
    }
}
