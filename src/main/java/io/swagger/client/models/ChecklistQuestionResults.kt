/*
 * Holds a nullable payload array of ChecklistQuestion values, which defaults to null.
 */
package io.swagger.client.models

data class ChecklistQuestionResults(
    val payload: Array<ChecklistQuestion>? = null
)
