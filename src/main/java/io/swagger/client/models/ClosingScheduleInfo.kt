/*
 * Holds the closing-schedule details for one transaction: purchase price, signing appointment,
 * closing location, signing agent, escrow specialist contact, disbursement flags and a banner
 * status. All properties are read-only and nullable, so an instance is built once, and changed
 * values come from the data-class copy. The BannerStatus enum carries Moshi @Json names, so JSON
 * strings map straight onto its constants.
 */
package io.swagger.client.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

/**
 * Every property defaults to null, so a call that names only some fields still compiles. The class
 * implements Serializable, and every property type is Serializable too. Phone numbers are Long, so
 * leading zeros and formatting characters cannot be kept.
 */
data class ClosingScheduleInfo (
    val purchasePrice: Double? = null,

    val signingAppointmentDate: Date? = null,

    val closingLocationAddress1: String? = null,

    val closingLocationAddress2: String? = null,

    val closingLocationCity: String? = null,

    val closingLocationCountyName: String? = null,

    val closingLocationStateCode: String? = null,

    val closingLocationZip: String? = null,

    val closingLocationZip4: String? = null,

    val closingScheduleStatusCode: String? = null,

    val signingAgentFullName: String? = null,

    val signingAgentEmail: String? = null,

    val signingAgentPhoneNumber: Long? = null,

    val escrowSpecialistFirstName: String? = null,

    val escrowSpecialistLastName: String? = null,

    val escrowSpecialistName: String? = null,

    val escrowSpecialistEmailAddress: String? = null,

    val escrowSpecialistPhoneNumber: Long? = null,

    val escrowSpecialistPhoneExtenstion: String? = null,

    val totalAmount: Double? = null,

    val disbursementMethod: String? = null,

    val isTransactionDisbursed: Boolean? = null,

    val federalReferenceNumber: String? = null,

    val isClosingScheduleCompletedOrCancelled: Boolean? = null,

    val areFundsToSeller: Boolean? = null,

    val areFundsFromSeller: Boolean? = null,

    val areFundsToBorrower: Boolean? = null,

    val areFundsFromBorrower: Boolean? = null,

    val contactTypeCode: String? = null,

    val bannerStatus: BannerStatus? = null
) : Serializable {

    /**
    * 
    * Values: noBanner,closingScheduled,closingCompletedAndDisbursed,closingCompletedButNotDisbursed,closingCompletedAndDisbursedWire,closingCompletedWithZeroAmountToSeller
    */
    enum class BannerStatus(val value: String){
        @Json(name = "NoBanner")
        noBanner("NoBanner"),
        
        @Json(name = "ClosingScheduled")
        closingScheduled("ClosingScheduled"),
        
        @Json(name = "ClosingCompletedAndDisbursed")
        closingCompletedAndDisbursed("ClosingCompletedAndDisbursed"),
        
        @Json(name = "ClosingCompletedButNotDisbursed")
        closingCompletedButNotDisbursed("ClosingCompletedButNotDisbursed"),
        
        @Json(name = "ClosingCompletedAndDisbursedWire")
        closingCompletedAndDisbursedWire("ClosingCompletedAndDisbursedWire"),
        
        @Json(name = "ClosingCompletedWithZeroAmountToSeller")
        closingCompletedWithZeroAmountToSeller("ClosingCompletedWithZeroAmountToSeller");
    }
}
