/*
 * Holds one contact record as an immutable value whose fields, all nullable and defaulting to
 * null, can be set in any subset by name.
 */
package io.swagger.client.models

import java.io.Serializable

/**
 * Being a data class, equality, hashing and copy go by every field's value; Serializable holds
 * because each field type (Int, String, Long, Boolean) is itself serializable.
 */
data class Contact (
    val orderContactId: Int? = null,
    val contactTypeCode: String? = null,
    val contactTypeDescription: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val suffixCode: String? = null,
    val prefixCode: String? = null,
    val streetAddress1: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val zip: String? = null,
    val zip4: String? = null,
    val homePhoneNumber: Long? = null,
    val workPhoneNumber: Long? = null,
    val workPhoneExtension: String? = null,
    val mobileNumber: Long? = null,
    val faxPhoneNumber: Long? = null,
    val email: String? = null,
    val preferredPhoneTypeCode: String? = null,
    val preferredContactTimeCode: String? = null,
    val maritalStatusCode: String? = null,
    val isTeamMember: Boolean? = null,
    val isOkToContactAtWork: Boolean? = null,
    val isCompany: Boolean? = null,
    val companyName: String? = null
    ) : Serializable
