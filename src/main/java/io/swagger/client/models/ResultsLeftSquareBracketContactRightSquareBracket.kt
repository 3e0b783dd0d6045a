/*
 * Wraps contacts in a nullable array; hashCode uses the array's identity, not its elements.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketContactRightSquareBracket (

  val payload: Array<Contact>? = null
) : Serializable
