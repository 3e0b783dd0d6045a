/*
 * Wraps an optional array of Contact; data-class equality compares that array by reference.
 */
package io.swagger.client.models

data class ContactResults (
    val payload: Array<Contact>? = null
    ) {
}
