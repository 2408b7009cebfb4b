package com.renvarix.sdk.core.model.exception.client

/**
 * Thrown by a model's build() when Bean Validation reports violations, each as
 * "propertyPath: message".
 */
class PropertyConstraintViolationException(
    val constraintViolations: List<String>,
) : RuntimeException(constraintViolations.joinToString(prefix = "Constraint violations: "))
