/*
 * Wraps a nullable array of TaskDetail records as a serializable payload, which defaults to null.
 */
package io.swagger.client.models

import java.io.Serializable

data class ResultsLeftSquareBracketTaskDetailRightSquareBracket (
    val payload: Array<TaskDetail>? = null
) : Serializable
