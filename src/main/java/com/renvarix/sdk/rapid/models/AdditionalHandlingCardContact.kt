/*
 * Holds a contact's optional email and phone. Callers outside the module can only create it
 * through the Builder, because the constructor is internal. Builder setters chain via apply,
 * build() assembles the instance and then runs Bean Validation on it, and toBuilder() turns an
 * existing instance back into a Builder for making edited copies.
 */
package com.renvarix.sdk.rapid.models

import com.renvarix.sdk.core.model.exception.client.PropertyConstraintViolationException
import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator
import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid
import javax.validation.Validation

data class AdditionalHandlingCardContact
internal constructor(
    @field:Valid
    @JsonProperty("email")
    val email: String? = null,
    @field:Valid
    @JsonProperty("phone")
    val phone: Phone? = null,
) {
    // Passes both current values, so calling build() without changes returns an instance equal to
    // this one.
    fun toBuilder(): Builder {
        return Builder(email, phone)
    }

    class Builder
    internal constructor(
        private var email: String? = null,
        private var phone: Phone? = null,
    ) {
        fun email(email: String?) = apply { this.email = email }

        fun phone(phone: Phone?) = apply { this.phone = phone }

        fun build(): AdditionalHandlingCardContact {
            val instance =
                AdditionalHandlingCardContact(
                    email,
                    phone,
                )

            // Validation runs before the instance is returned, so build() never hands out an
            // instance with violations.
            validate(instance)
            return instance
        }

        private fun validate(instance: AdditionalHandlingCardContact) {

            // A new validator factory is built on every call. ParameterMessageInterpolator fills
            // in message parameters without needing an expression-language implementation.
            val validator = Validation.byDefaultProvider().configure()
             .messageInterpolator(ParameterMessageInterpolator()).buildValidatorFactory().validator

            val violations = validator.validate(instance)
            if (violations.isNotEmpty()) {
                // Every violation becomes one "propertyPath: message" string, and all of them are
                // thrown together.
                val validationErrors = violations.map { "${it.propertyPath}: ${it.message}" }
                throw PropertyConstraintViolationException(constraintViolations = validationErrors)
            }
        }
    }

    companion object {
        @JvmStatic fun builder() = Builder()
    }
}
