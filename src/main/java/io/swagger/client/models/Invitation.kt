/*
 * Holds one invitation tied to an order detail and contact, with creation, acceptance, deletion
 * and expiry times as zone-less local date-times.
 */
package io.swagger.client.models

import java.time.LocalDateTime
import java.util.UUID

/**
 * Every property is nullable and defaults to null, so a partial record can be built.
 */
data class Invitation (
    val invitationId: Int? = null,
    val orderDetailId: Int? = null,
    val orderContactId: Int? = null,
    val uniqueId: UUID? = null,
    val emailAddress: String? = null,
    val dateCreated: LocalDateTime? = null,
    val dateAccepted: LocalDateTime? = null,
    val dateDeleted: LocalDateTime? = null,
    val isExpired: Boolean? = null,
    val dateOfExpiration: LocalDateTime? = null,
    val isManual: Boolean? = null,
    val invitationSentBy: String? = null
)
