package io.swagger.client.models

import java.io.Serializable

/**
 * UserInfo entity
 */
data class UserInfo (
    val givenName: String? = null,
    val surname: String? = null,
    val emailAddress: String? = null,
    val unsubscribeUrl: String? = null
) : Serializable
