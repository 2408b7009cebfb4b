/*
 * Holds two optional text values, copy and subcopy, which Jackson maps to JSON keys of the same
 * names. The nested Builder's build() constructs an instance and then runs bean validation on it
 * before returning it. toBuilder() seeds a new Builder from an existing instance, so an edited
 * copy is produced and validated the same way.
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

public data class Copy(
    @JsonProperty("copy")
    @field:Valid
    public val copy: String? = null,
    @JsonProperty("subcopy")
    @field:Valid
    public val subcopy: String? = null,

) { 
    /**
     * A builder for [Copy]
     */
    public class Builder(
            private var copy: String? = null,
            private var subcopy: String? = null,

    ) {
        /**
         * Allows setting the `copy` property.
         */
        public fun copy(copy: String?): Builder = apply { this.copy = copy }
        
        /**
         * Allows setting the `subcopy` property.
         */
        public fun subcopy(subcopy: String?): Builder = apply { this.subcopy = subcopy }
        

        /**
         * Configures a new validator on each call, using ParameterMessageInterpolator so that
         * messages are filled from constraint parameters without an expression-language engine.
         */
        private fun validate(instance: Copy) {
            // Validate that the instance object conforms to the bean validation contract
            val validator: Validator = Validation
                .byDefaultProvider()
                .configure()
                .messageInterpolator(ParameterMessageInterpolator())
                .buildValidatorFactory()
                .validator
            val violations: Set<ConstraintViolation<Copy>> = validator.validate(instance)
            if (violations.isNotEmpty()) {
                    // Turns each violation into one "path: message" string and reports them all in
                    // a single exception. For example, a violation on copy yields "copy: "
                    // followed by its message.
                    throw PropertyConstraintViolationException(constraintViolations = violations.map { "${it.propertyPath}: ${it.message}" })
                }
        }

        public fun build(): Copy {
            val result = Copy(
                copy = copy,
                subcopy = subcopy
            )
            // Validation runs after construction, so a failing build throws and returns nothing,
            // while the builder keeps its values for another attempt.
            validate(result)
            return result
        }
    }

    public fun toBuilder(): Builder = Builder(
            copy = copy,
            subcopy = subcopy
    )


    public companion object {
        @JvmStatic
        public fun builder(): Builder = Builder()
    }
}
