package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import java.io.File

class DocumentApi(basePath: String) : ApiClient(basePath) {
    /** The document's bytes, in a new file of the temporary directory (the app's cache on a device) named with its format. */
    fun v1DocumentGet(authorization: String, orderDocumentId: Int, documentFormat: String): File {
        val file = File.createTempFile("doc", ".$documentFormat", File(System.getProperty("java.io.tmpdir")))
        send("GET", "/v1/Document", authorization, mapOf("orderDocumentId" to orderDocumentId, "documentFormat" to documentFormat))
            .use { response -> file.outputStream().use { response.body()!!.byteStream().copyTo(it) } }
        return file
    }
}
