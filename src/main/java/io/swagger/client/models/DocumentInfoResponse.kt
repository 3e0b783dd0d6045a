package io.swagger.client.models

import java.io.Serializable

/**
 * DocumentInfoResponse - An object that contains information about a Document.
 *
 * @param type The type of document returned.
 * @param dateAdded The date and time that the document was added
 * @param downloadURI The URI to download the document.
 * @param viewURI The URI to view the document.
 * @param orderDocumentId The integer ID of the document.
 */
data class DocumentInfoResponse (
    val type: String? = null,
    val dateAdded: java.util.Date? = null,
    val downloadURI: String? = null,
    val viewURI: String? = null,
    val orderDocumentId: Int? = null,
    val documentFormat: String? = null): Serializable
