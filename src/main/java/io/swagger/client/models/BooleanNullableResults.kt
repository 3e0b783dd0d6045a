/*
 * Wraps a nullable payload array whose elements, as declared, cannot be null.
 */
package io.swagger.client.models

data class BooleanNullableResults (

    val payload: Array<Boolean>? = null
    
)
