/*
 * Holds one task's details, each field nullable and defaulting to null, so Moshi can build a
 * TaskInfo when any field is missing from the JSON. Status maps each JSON status string to a
 * constant, and value keeps that same string. Every field type is Serializable, so a whole
 * TaskInfo can be serialized.
 */
package io.swagger.client.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

/**
 * TaskInfo entity
 */
data class TaskInfo (
    val id: Int? = null,
    val name: String? = null,
    val type : String? = null,
    val dueDate: Date? = null,
    val completedDate: Date? = null,
    val readyDate: Date? = null,

    val taskTemplateCode: String? = null,
    val instructions: String? = null,

    val badgeCode: String? = null,
    val status: Status? = null,

    val isPastDue: Boolean? = null
) : Serializable {
    enum class Status(val value: String){
        @Json (name = "New") new_("New"),
        @Json (name = "Ready") ready("Ready"),
        @Json (name = "Assigned") assigned("Assigned"),
        @Json (name = "Cancelled") cancelled("Cancelled"),
        @Json (name = "Incomplete") incomplete("Incomplete"),
        @Json (name = "Completed") completed("Completed"),
        @Json (name = "Closed") closed("Closed"),
        @Json (name = "NotApplicable") notApplicable("NotApplicable"),
        @Json (name = "Pending") pending("Pending")
    }
}
