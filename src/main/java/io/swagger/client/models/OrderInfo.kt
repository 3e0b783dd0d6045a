/*
 * Holds one order's property, closing, signing-agent, escrow and disbursement details as a single
 * immutable, serializable value. Every property is nullable and defaults to null, so an instance
 * can be built from any subset of fields. The nested enum ties each banner status to the exact
 * string used in JSON through Moshi's @Json names.
 */
package io.swagger.client.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

/**
 * Being a data class, equality, hashCode and copy cover all constructor properties, and
 * Serializable works because each property type (String, boxed numbers, Boolean, Date, enum) is
 * itself serializable.
 */
data class OrderInfo (
    val orderDetailId: String? = null,
    val orderTransactionId: Int? = null,
    val propertyAddressLine1: String? = null,
    val propertyAddressLine2: String? = null,
    val propertyCity: String? = null,
    val propertyState: String? = null,
    val propertyZip: String? = null,
    val purchasePrice: Double? = null,
    val closingStatusCode: String? = null,
    val closingLocationAddress1: String? = null,
    val closingLocationAddress2: String? = null,
    val closingLocationCity: String? = null,
    val closingLocationCountyName: String? = null,
    val closingLocationStateCode: String? = null,
    val closingLocationZip: String? = null,
    val closingScheduleStatusCode: String? = null,
    val bannerStatus: BannerStatus? = null,
    val signingAgentFullName: String? = null,
    val signingAgentEmail: String? = null,
    val signingAgentPhoneNumber: Long? = null,
    val disbursementMethod: String? = null,
    val isTransactionDisbursed: Boolean? = null,
    val federalReferenceNumber: String? = null,
    val escrowSpecialistName: String? = null,
    val escrowSpecialistEmailAddress: String? = null,
    val escrowSpecialistPhoneNumber: Long? = null,
    val escrowSpecialistPhoneExtenstion: String? = null,
    val totalAmount: Double? = null,
    val isClosingScheduleCompletedOrCancelled: Boolean? = null,
    val expectedCloseDate: Date? = null,
    val signingAppointmentDate: Date? = null
) : Serializable {

    /**
     * Values: noBanner,closingScheduled,closingCompletedAndDisbursed,closingCompletedButNotDisbursed,closingCompletedAndDisbursedWire,closingCompletedWithZeroAmountToSeller
     */
    enum class BannerStatus(val value: String) {
        @Json(name = "NoBanner")
        noBanner("NoBanner"),
        @Json(name = "ClosingScheduled")
        closingScheduled("ClosingScheduled"),
        @Json(name = "ClosingCompletedAndDisbursed")
        closingCompletedAndDisbursed("ClosingCompletedAndDisbursed"),
        @Json(name = "ClosingCompletedButNotDisbursed")
        closingCompletedButNotDisbursed("ClosingCompletedButNotDisbursed"),
        /**
         * Differs from closingCompletedAndDisbursed only by its Wire suffix, so each arrives as
         * its own constant.
         */
        @Json(name = "ClosingCompletedAndDisbursedWire")
        closingCompletedAndDisbursedWire("ClosingCompletedAndDisbursedWire"),
        /**
         * Last of the six constants, and the only one with no trailing comma.
         */
        @Json(name = "ClosingCompletedWithZeroAmountToSeller")
        closingCompletedWithZeroAmountToSeller("ClosingCompletedWithZeroAmountToSeller")
    }

}
