/*
 * Fills in the card shown after a closing. update picks the text by the schedule's banner status.
 * disbursementInfoMessage builds that text from the contact's role, the amount, the disbursement
 * method and the federal reference. escrowSpecialistMessage then adds the escrow specialist's
 * contact line. newInstance inflates the banner layout, so the synthetic fields closing_message
 * and escrow_info_message find their child views.
 */
package com.calsatro.purchase.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.util.formatDoubleToCurrency

import io.swagger.client.models.ClosingScheduleInfo

import kotlinx.android.synthetic.main.closing_complete_banner.view.*

private const val SELLING_BROKER = "SBROKER"
/**
 * These codes are compared with contactTypeCode to pick the role wording and the broker or
 * non-broker disbursement format.
 */
private const val LISTING_BROKER = "LBROKER"
private const val SELLER = "SELLER"

class ClosingCompleteBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    fun update(order: Order, scheduleInfo: ClosingScheduleInfo) {
        when (scheduleInfo.bannerStatus) {
            ClosingScheduleInfo.BannerStatus.closingCompletedButNotDisbursed -> {
                // The not-sent text is passed as the prefix and the status is empty. The message
                // therefore starts with that text, then the role phrase, then a trailing space.
                closing_message.text = disbursementInfoMessage("", scheduleInfo, resources.getString(R.string.funds_not_sent))
                escrowSpecialistMessage(order)

            }
            // Both disbursed statuses share one message, and only the leading string depends on
            // whether the contact is a broker.
            ClosingScheduleInfo.BannerStatus.closingCompletedAndDisbursed, ClosingScheduleInfo.BannerStatus.closingCompletedAndDisbursedWire -> {
                if (scheduleInfo.contactTypeCode == LISTING_BROKER || scheduleInfo.contactTypeCode == SELLING_BROKER) {
                    closing_message.text = disbursementInfoMessage(resources.getString(R.string.funds_sent_broker_prefix), scheduleInfo)
                } else {
                    closing_message.text = disbursementInfoMessage(resources.getString(R.string.funds_sent_prefix), scheduleInfo)
                }
                escrowSpecialistMessage(order)
            }
            ClosingScheduleInfo.BannerStatus.closingCompletedWithZeroAmountToSeller -> {
                // A zero amount shows only the fixed text, with no role, amount or reference
                // details.
                closing_message.text = resources.getString(R.string.funds_zero_prefix)

                escrowSpecialistMessage(order)
            }
            else -> {
            }
        }
    }


    /**
     * Builds prefix, then the role phrase, then a space and fundsStatus, then an optional amount
     * sentence and an optional reference paragraph. For example, a SELLER with an empty prefix
     * gets you_closed followed by a space and fundsStatus. An unknown contact code adds no role
     * phrase.
     */
    fun disbursementInfoMessage(fundsStatus: String, closingScheduleInfo: ClosingScheduleInfo, prefix: String = ""): String {
        var message = prefix

        message = when (closingScheduleInfo.contactTypeCode) {
            SELLER -> message + resources.getString(R.string.you_closed)
            LISTING_BROKER -> message + resources.getString(R.string.seller_closed)
            SELLING_BROKER -> message + resources.getString(R.string.borrower_closed)
            else -> message
        }
        message += " $fundsStatus"

        // The amount sentence needs a non-null total and a non-empty method. Otherwise both are
        // left out together.
        if (closingScheduleInfo.totalAmount != null && (closingScheduleInfo.disbursementMethod != null && closingScheduleInfo.disbursementMethod != "")) {
            val formattedNumber = formatDoubleToCurrency(closingScheduleInfo.totalAmount!!)
            message += if (closingScheduleInfo.contactTypeCode == SELLING_BROKER || closingScheduleInfo.contactTypeCode == LISTING_BROKER) {
                " ${String.format(resources.getString(R.string.disbursement_broker), closingScheduleInfo.disbursementMethod, formattedNumber)}"
            } else {
                " ${String.format(resources.getString(R.string.disbursement_info), closingScheduleInfo.disbursementMethod, formattedNumber)}"
            }
        }

        // The reference number goes in its own paragraph after a blank line, and only when it is
        // non-empty.
        if (closingScheduleInfo.federalReferenceNumber != null && closingScheduleInfo.federalReferenceNumber != "") {
            message += "\n\n${String.format(resources.getString(R.string.federal_number_info), closingScheduleInfo.federalReferenceNumber)}"

        }
        return message
    }

    fun escrowSpecialistMessage(order: Order) {
        // The phone only has to be non-null, so an empty phone still shows the line. When the
        // check fails, the message keeps whatever visibility it already had.
        if (order.escrowSpecialistName != null && order.escrowSpecialistPhoneNumber != null && order.escrowSpecialistName != "") {
            val message = String.format(resources.getString(R.string.contact_info), order.escrowSpecialistName, order.escrowSpecialistPhoneNumber)
            escrow_info_message.visibility = View.VISIBLE
            escrow_info_message.text = message
        }
    }

    companion object {
        fun newInstance(activity: Activity): ClosingCompleteBanner {
            val inflater = activity.layoutInflater
            // The cast works only if the layout's root element is this class. The view is inflated
            // with no parent.
            return inflater?.inflate(R.layout.closing_complete_banner, null) as ClosingCompleteBanner
        }
    }
}
