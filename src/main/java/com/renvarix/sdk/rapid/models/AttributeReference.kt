/*
 * Represents a reference to a catalog attribute, marking whether the property has a value for it.
 * Its shape and life cycle match the other model classes here. The internal constructor forces
 * creation through the Builder, build() validates the assembled instance before returning it, and
 * toBuilder() seeds a Builder from existing values so edits produce a new object.
 */
package com.renvarix.sdk.rapid.models

import com.renvarix.sdk.core.model.exception.client.PropertyConstraintViolationException
import org.hibernate.validator.messageinterpolation.ParameterMessageInterpolator
import com.fasterxml.jackson.annotation.JsonProperty
import javax.validation.Valid
import javax.validation.Validation

/** Reference to a property's attribute. */
data class AttributeReference
internal constructor(
    /** Unique identifier for a catalog attribute. */
    @field:Valid
    @JsonProperty("id")
    val id: String? = null,
    /** Attribute name. */
    @field:Valid
    @JsonProperty("name")
    val name: String? = null,
    /** Indicates whether the property has a value for this attribute. */
    @field:Valid
    @JsonProperty("has_value")
    val hasValue: Boolean? = null
) {
    // The returned Builder is independent. Setting hasValue on it leaves this instance unchanged.
    fun toBuilder(): Builder {
        return Builder(id, name, hasValue)
    }

    class Builder
    internal constructor(
        private var id: String? = null,
        private var name: String? = null,
        private var hasValue: Boolean? = null
    ) {
        fun id(id: String?) = apply { this.id = id }

        fun name(name: String?) = apply { this.name = name }

        fun hasValue(hasValue: Boolean?) = apply { this.hasValue = hasValue }

        // Each call creates a new instance from the Builder's current values. Calling it twice
        // gives two equal but separate objects.
        fun build(): AttributeReference {
            val instance =
                AttributeReference(
                    id,
                    name,
                    hasValue,
                )

            validate(instance)
            return instance
        }

        private fun validate(instance: AttributeReference) {

            // Bootstraps the default Bean Validation provider. The parameter-only interpolator
            // avoids needing an expression-language library at runtime.
            val validator = Validation.byDefaultProvider().configure()
                .messageInterpolator(ParameterMessageInterpolator()).buildValidatorFactory()
                .validator

            val violations = validator.validate(instance)
            // An empty violation set means the instance passes. Otherwise the exception carries
            // each violation as "propertyPath: message".
            if (violations.isNotEmpty()) {
                val validationErrors = violations.map { "${it.propertyPath}: ${it.message}" }
                throw PropertyConstraintViolationException(constraintViolations = validationErrors)
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java code call AttributeReference.builder() directly. The new Builder
         * starts with every field null.
         */
        @JvmStatic fun builder() = Builder()
    }
}
