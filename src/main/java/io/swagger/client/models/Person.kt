package io.swagger.client.models

import java.io.Serializable

/**
 * value object for a person
 *
 * @param id Person Id
 * @param givenName First name of the person
 * @param surname Last Name of the person
 * @param emailAddress Person's email
 */

data class Person (

    /* Person Id */
    val id: Int? = null,

    /* First name of the person */
    val givenName: String? = null,

    /* Last Name of the person */
    val surname: String? = null,

    /* Person's email */
    val emailAddress: String? = null,
    val issuer: String? = null,
    val subject: String? = null
) : Serializable
