/*
 * Reads one task and updates it, both by taskId. The PUT has no body of its own, so send attaches
 * an empty one, since OkHttp requires a body for PUT. Its reply parses as a Boolean result.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.ResultsLeftSquareBracketBooleanRightSquareBracket
import io.swagger.client.models.ResultsLeftSquareBracketTaskDetailRightSquareBracket

class TaskApi(basePath: String) : ApiClient(basePath) {
    fun v1TaskGet(authorization: String, taskId: Int): ResultsLeftSquareBracketTaskDetailRightSquareBracket =
        read(send("GET", "/v1/Task", authorization, mapOf("taskId" to taskId)))

    fun v1TaskPut(authorization: String, taskId: Int): ResultsLeftSquareBracketBooleanRightSquareBracket =
        read(send("PUT", "/v1/Task", authorization, mapOf("taskId" to taskId)))
}
