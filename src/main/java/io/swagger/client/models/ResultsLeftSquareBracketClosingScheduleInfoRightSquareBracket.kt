/*
 * Wraps closing schedule entries in a payload array, which defaults to null.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketClosingScheduleInfoRightSquareBracket (

  val payload: Array<ClosingScheduleInfo>? = null
) : Serializable
