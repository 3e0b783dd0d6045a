/*
 * Data model with one nullable field that holds bytes as a boxed Array<Byte>.
 */
package io.swagger.client.models

data class Body (

    val formFile: Array<Byte>? = null
    
)
