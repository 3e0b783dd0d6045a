/*
 * Data model that wraps an optional array of Boolean values under payload.
 */
package io.swagger.client.models

data class BooleanResults (

    val payload: Array<Boolean>? = null
    
)
