package io.swagger.client.models

import java.io.Serializable

/**
 * IFormFile - An object to support file uploads through Form data.
 */
data class IFormFile (
    val contentType: String? = null,
    val contentDisposition: String? = null,
    val headers: Map<String, Array<String>>? = null,
    val length: Long? = null,
    val name: String? = null,
    val fileName: String? = null): Serializable
