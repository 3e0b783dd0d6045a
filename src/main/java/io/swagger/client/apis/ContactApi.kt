/*
 * Fetches the contacts of one order detail: a GET to /v1/Contact with orderDetailId as query text,
 * whose JSON answer read parses.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.ResultsLeftSquareBracketContactRightSquareBracket

class ContactApi(basePath: String) : ApiClient(basePath) {
    fun v1ContactGet(authorization: String, orderDetailId: String): ResultsLeftSquareBracketContactRightSquareBracket =
        read(send("GET", "/v1/Contact", authorization, mapOf("orderDetailId" to orderDetailId)))
}
