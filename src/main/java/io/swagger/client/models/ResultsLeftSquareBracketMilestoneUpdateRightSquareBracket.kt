/*
 * Wraps milestone updates in a payload array; an omitted payload stays null.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketMilestoneUpdateRightSquareBracket (

  val payload: Array<MilestoneUpdate>? = null
) : Serializable
