/*
 * Fetches an order detail's tasks or milestones. isMilestone travels as the query text true or
 * false, and read parses the reply.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.ResultsLeftSquareBracketTaskInfoRightSquareBracket

class TaskInfoApi(basePath: String) : ApiClient(basePath) {
    fun v1TaskInfoGet(authorization: String, isMilestone: Boolean, orderDetailId: String): ResultsLeftSquareBracketTaskInfoRightSquareBracket =
        read(send("GET", "/v1/TaskInfo", authorization, mapOf("isMilestone" to isMilestone, "orderDetailId" to orderDetailId)))
}
