/*
 * Sends a GET to /v1/ClosingScheduleInfo with the authorization value and the orderDetailId
 * parameter, and read turns the response into the results model.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.ResultsLeftSquareBracketClosingScheduleInfoRightSquareBracket

class ClosingScheduleInfoApi(basePath: String) : ApiClient(basePath) {
    fun v1ClosingScheduleInfoGet(authorization: String, orderDetailId: Int): ResultsLeftSquareBracketClosingScheduleInfoRightSquareBracket =
        read(send("GET", "/v1/ClosingScheduleInfo", authorization, mapOf("orderDetailId" to orderDetailId)))
}
