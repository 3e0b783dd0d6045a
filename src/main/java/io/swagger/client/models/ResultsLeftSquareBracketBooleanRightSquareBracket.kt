/*
 * Wraps Boolean results in a nullable payload array that supports Java serialization.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketBooleanRightSquareBracket (

  val payload: Array<Boolean>? = null
) : Serializable
