package io.swagger.client.models

/**
 * UserDeviceTokenRequest entity
 */
data class UserDeviceTokenRequest (
    val token: String? = null,
    val tokenTypeCode: String? = null,
    val oldToken: String? = null
)
