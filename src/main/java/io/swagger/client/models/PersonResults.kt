/*
 * Wraps persons in a nullable payload array, and equality compares the array by reference.
 */
package io.swagger.client.models

data class PersonResults (
    val payload: Array<Person>? = null
)
