/*
 * Holds a nullable payload array of ClosingScheduleInfo values, which defaults to null.
 */
package io.swagger.client.models

data class ClosingScheduleInfoResults(
    val payload: Array<ClosingScheduleInfo>? = null
)
