/*
 * Lists an order detail's document records and uploads one file. The upload sends the order
 * detail, transaction and document type as query parameters and the file as a multipart part.
 * multipart guesses that part's content type from the file name's extension and falls back to
 * application/octet-stream.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.ResultsLeftSquareBracketDocumentInfoResponseRightSquareBracket
import io.swagger.client.models.ResultsLeftSquareBracketDocumentInfoRightSquareBracket
import java.io.File

class DocumentInfoApi(basePath: String) : ApiClient(basePath) {
    fun v1DocumentInfoGet(authorization: String, orderDetailId: String): ResultsLeftSquareBracketDocumentInfoResponseRightSquareBracket =
        read(send("GET", "/v1/DocumentInfo", authorization, mapOf("orderDetailId" to orderDetailId)))

    fun v1DocumentInfoUploadPost(authorization: String, formFile: File, orderDetailId: Int, orderTransactionId: Int, documentType: String): ResultsLeftSquareBracketDocumentInfoRightSquareBracket =
        read(send("POST", "/v1/DocumentInfo/Upload", authorization,
            mapOf("orderDetailId" to orderDetailId, "orderTransactionId" to orderTransactionId, "documentType" to documentType),
            multipart(mapOf("formFile" to formFile))))
}
