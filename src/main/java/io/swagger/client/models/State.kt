/*
 * Holds a state's code and name, both nullable, and is not marked Serializable.
 */
package io.swagger.client.models

data class State (
    val stateCode: String? = null,
    val stateName: String? = null
)
