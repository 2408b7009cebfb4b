/*
 * Describes an image by an optional string and an optional list of tag strings, both mapped to
 * JSON keys by Jackson. The nested Builder gathers the values, and build() creates the instance
 * and validates it before handing it out. toBuilder() starts a Builder from an existing instance
 * so it can be edited.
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

public data class Image2(
    @JsonProperty("image")
    @field:Valid
    public val image: String? = null,
    @JsonProperty("tags")
    @field:Valid
    public val tags: List<String>? = null,

) { 
    /**
     * A builder for [Image2]
     */
    public class Builder(
            private var image: String? = null,
            private var tags: List<String>? = null,

    ) {
        /**
         * Allows setting the `image` property.
         */
        public fun image(image: String?): Builder = apply { this.image = image }
        
        /**
         * Allows setting the `tags` property.
         */
        public fun tags(tags: List<String>?): Builder = apply { this.tags = tags }
        

        /**
         * Each call configures a new validator with ParameterMessageInterpolator, which fills
         * message parameters without an expression-language engine.
         */
        private fun validate(instance: Image2) {
            // Validate that the instance object conforms to the bean validation contract
            val validator: Validator = Validation
                .byDefaultProvider()
                .configure()
                .messageInterpolator(ParameterMessageInterpolator())
                .buildValidatorFactory()
                .validator
            val violations: Set<ConstraintViolation<Image2>> = validator.validate(instance)
            if (violations.isNotEmpty()) {
                    // Joins all violations into one exception as "path: message" strings, one per
                    // violation.
                    throw PropertyConstraintViolationException(constraintViolations = violations.map { "${it.propertyPath}: ${it.message}" })
                }
        }

        /**
         * A null tags list passes through as null and is not replaced by an empty list.
         */
        public fun build(): Image2 {
            val result = Image2(
                image = image,
                tags = tags
            )
            validate(result)
            return result
        }
    }

    /**
     * Hands over the tags list by reference, so the builder and this instance point to the same
     * list object.
     */
    public fun toBuilder(): Builder = Builder(
            image = image,
            tags = tags
    )


    public companion object {
        @JvmStatic
        public fun builder(): Builder = Builder()
    }
}
