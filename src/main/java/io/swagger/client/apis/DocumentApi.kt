package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import java.io.File

class DocumentApi(basePath: String) : ApiClient(basePath) {
    /** The document's bytes, written to a temporary file (the app's cache on a device) named with its format. */
    fun v1DocumentGet(authorization: String, orderDocumentId: Int, documentFormat: String): File {
        val file = File.createTempFile("doc", ".$documentFormat")
        send("GET", "/v1/Document", authorization, mapOf("orderDocumentId" to orderDocumentId, "documentFormat" to documentFormat))
            .use { response -> file.outputStream().use { response.body()!!.byteStream().copyTo(it) } }
        return file
    }
}
