/*
 * Serializable data model for one checklist question. Every field is nullable and defaults to
 * null, so any subset of fields can be given.
 */
package io.swagger.client.models

import java.io.Serializable
import java.util.Date

/**
 * As a data class, its equals and hashCode compare all nineteen fields, including version and the
 * three Date fields.
 */
data class ChecklistQuestion(
    val id: Int? = null,
    val version: Int? = null,
    val dateCreated: Date? = null,
    val dateModified: Date? = null,
    val dateDeleted: Date? = null,
    val checklistCategoryId: Int? = null,
    val checklistCategoryTitle: String? = null,
    val checklistTargetId: Int? = null,
    val checklistTargetCode: String? = null,
    val documentTypeId: Int? = null,
    val documentTypeCode: String? = null,
    val text: String? = null,
    val responseType: Int? = null,
    val responseTypeData: String? = null,
    val questionCode: String? = null,
    val prerequisiteQuestionCode: String? = null,
    val prerequisiteValue: String? = null,
    val sequence: Int? = null,
    val required: Boolean? = null
 ): Serializable
