/*
 * Wraps a nullable array of answers; generated equals compares that array by reference.
 */
package io.swagger.client.models

data class ChecklistQuestionAnswerResults(
    val payload: Array<ChecklistQuestionAnswer>? = null
)
