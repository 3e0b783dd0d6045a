/*
 * Lists the user's orders and places a new order. The new order goes as one multipart form:
 * formFile becomes a file part when it is a File and otherwise its toString text, so the text NULL
 * arrives as an ordinary field. Nothing is read from the order reply, which is closed, but a
 * status outside 2xx still throws from send.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.ResultsLeftSquareBracketOrderInfoRightSquareBracket

class OrderInfoApi(basePath: String) : ApiClient(basePath) {
    fun v1OrderInfoGet(authorization: String): ResultsLeftSquareBracketOrderInfoRightSquareBracket =
        read(send("GET", "/v1/OrderInfo", authorization))

    /** formFile is the attached File, or the text "NULL" when nothing is attached. */
    fun v1OrderInfoPost(authorization: String, requesterName: String, requesterEmail: String, propertyAddress: String,
                        formFile: Any, requesterPhone: String, clientName: String, clientPhone: String,
                        clientEmail: String, productType: String) {
        val form = mapOf("requesterName" to requesterName, "requesterEmail" to requesterEmail,
            "propertyAddress" to propertyAddress, "formFile" to formFile, "requesterPhone" to requesterPhone,
            "clientName" to clientName, "clientPhone" to clientPhone, "clientEmail" to clientEmail,
            "productType" to productType)
        send("POST", "/v1/OrderInfo", authorization, body = multipart(form)).close()
    }
}
