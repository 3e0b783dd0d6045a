/*
 * Wraps an optional array of UserDeviceTokenRequest records in payload.
 */
package io.swagger.client.models

data class UserDeviceTokenRequestResults (
    val payload: Array<UserDeviceTokenRequest>? = null
)
