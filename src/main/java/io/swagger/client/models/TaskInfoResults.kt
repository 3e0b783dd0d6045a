/*
 * Wraps an optional array of TaskInfo records in payload.
 */
package io.swagger.client.models

data class TaskInfoResults (
    val payload: Array<TaskInfo>? = null
)
