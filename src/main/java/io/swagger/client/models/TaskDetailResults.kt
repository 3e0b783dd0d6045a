/*
 * Wraps a nullable array of TaskDetail records and, unlike the bracket-named wrapper, is not
 * Serializable.
 */
package io.swagger.client.models

data class TaskDetailResults (
    val payload: Array<TaskDetail>? = null
)
