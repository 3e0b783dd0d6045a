/*
 * Wraps checklist question answers in a nullable array; copy() shares that array.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketChecklistQuestionAnswerRightSquareBracket (

  val payload: Array<ChecklistQuestionAnswer>? = null
) : Serializable
