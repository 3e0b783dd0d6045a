/*
 * Describes one text update on an order detail, linked to a milestone template, and can be
 * Java-serialized.
 */
package io.swagger.client.models

import java.io.Serializable
import java.util.Date

data class MilestoneUpdate (
    val id: String? = null,
    val milestoneTemplateId: String? = null,
    val text: String? = null,
    val orderDetailId: Int? = null,
    val dateCreated: Date? = null,
    val dateUpdated: Date? = null
) : Serializable
