/*
 * Wraps milestone updates in a payload array, which is null when absent.
 */
package io.swagger.client.models

/**
 * The generated equals compares this array by reference, not by its contents.
 */
data class MilestoneUpdateResults (
    val payload: Array<MilestoneUpdate>? = null
)
