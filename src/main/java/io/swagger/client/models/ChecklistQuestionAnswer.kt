/*
 * Holds one answer to a checklist question as an immutable, serializable value. Every field is
 * nullable and defaults to null, so any subset can be set by name.
 */
package io.swagger.client.models

import java.io.Serializable
import java.util.Date

/**
 * Generated equals, hashCode and copy cover all fifteen fields, including the page position and
 * size.
 */
data class ChecklistQuestionAnswer(
    val id: Int? = null,
    val version: Int? = null,
    val dateCreated: Date? = null,
    val dateModified: Date? = null,
    val dateDeleted: Date? = null,
    val checklistQuestionId: Int? = null,
    val orderDetailId: Int? = null,
    val value: String? = null,
    val orderDocumentId: Int? = null,
    val orderContactId: Int? = null,
    val pageNumber: Int? = null,
    val xCoordinate: Double? = null,
    val yCoordinate: Double? = null,
    val height: Double? = null,
    val width: Double? = null
) : Serializable
