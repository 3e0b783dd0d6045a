/*
 * Wraps checklist questions in a nullable array; equality checks the array's identity.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketChecklistQuestionRightSquareBracket (

  val payload: Array<ChecklistQuestion>? = null
) : Serializable
