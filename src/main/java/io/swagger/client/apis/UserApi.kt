/*
 * Reads the signed-in user's profile and logs an event by type and platform. The event goes as
 * query parameters on a POST with an empty body, and its reply is closed.
 */
package io.swagger.client.apis

import io.swagger.client.infrastructure.ApiClient
import io.swagger.client.models.UserInfo

class UserApi(basePath: String) : ApiClient(basePath) {
    fun v1UserGet(authorization: String): UserInfo =
        read(send("GET", "/v1/User", authorization))

    fun v1UserLogPost(authorization: String, logType: String, platform: String) {
        send("POST", "/v1/User/Log", authorization, mapOf("logType" to logType, "platform" to platform)).close()
    }
}
