/*
 * Wraps a nullable array of State records and is not marked Serializable.
 */
package io.swagger.client.models

data class StateResults (
    val payload: Array<State>? = null
)
