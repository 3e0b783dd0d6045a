/*
 * Describes one serializable task whose id, name, type, due and completed dates, instructions,
 * status and document type are all nullable and default to null. The nested Status enum ties each
 * constant to a fixed text through Moshi's @Json names.
 */
package io.swagger.client.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class TaskDetail (
    val id: Int? = null,
    val name: String? = null,
    val type: String? = null,
    val dueDate: Date? = null,
    val completedDate: Date? = null,
    val instructions: String? = null,
    val status: Status? = null,
    val documentType: String? = null
) : Serializable {
    /**
     * * Values: new_,ready,assigned,cancelled,incomplete,completed
     */

    enum class Status(val value: String) {

        @Json(name = "New")
        new_("New"),

        @Json(name = "Ready")
        ready("Ready"),

        @Json(name = "Assigned")
        assigned("Assigned"),

        @Json(name = "Cancelled")
        cancelled("Cancelled"),

        @Json(name = "Incomplete")
        incomplete("Incomplete"),

        @Json(name = "Completed")
        completed("Completed")
    }
}
