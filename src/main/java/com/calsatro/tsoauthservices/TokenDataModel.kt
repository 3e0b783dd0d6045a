package com.calsatro.tsoauthservices

/**
 * The token endpoint's answer to the password grant, as Gson reads it.
 */
data class TokenDataModel(
    val access_token: String? = null,
    val token_type: String? = null,
    val expires_in: Long = 0
)
