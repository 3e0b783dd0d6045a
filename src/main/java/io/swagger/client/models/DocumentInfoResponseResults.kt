/*
 * Wraps an optional array of document info responses as one payload.
 */
package io.swagger.client.models

/**
 * Generated equals and hashCode compare the payload array by reference, not contents.
 */
data class DocumentInfoResponseResults (
    val payload: Array<DocumentInfoResponse>? = null)
