/*
 * Fills the banner for a scheduled closing. update writes price, signing date and address from the
 * Order, makes the address clickable, and then passes the signing agent details to
 * addSigningAgentInfoToStatusBanner. That method reveals the agent section and each contact row
 * only when there is a value for it. newInstance inflates the layout that holds these synthetic
 * fields.
 */
package com.calsatro.purchase.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.util.initAddressOnClick

import kotlinx.android.synthetic.main.dialog_status_banner.view.*

class ClosingScheduledBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun update(order: Order) {
        purchase_price_field.text = order.purchasePrice
        signing_date_field.text = order.closingDateTime
        closing_address_field.text = order.closingAddress
        initAddressOnClick(closing_address_field, context, order.closingAddress, context!!.packageManager)

        addSigningAgentInfoToStatusBanner(this, order.signingAgentFullName, order.signingAgentEmail, order.signingAgentPhoneNumber)

    }

    // The whole agent section depends on a non-empty name. If the name is missing, any email or
    // phone is ignored. Rows are only ever made visible here, never hidden.
    fun addSigningAgentInfoToStatusBanner(view: View?, agentName: String?, agentEmail: String?, agentPhone: String?) {
        if (agentName != null && agentName != "") {
            agent_information.visibility = View.VISIBLE
            agent_name_field.text = agentName

            if (agentEmail != null && agentEmail != "") {
                agent_email.visibility = View.VISIBLE
                agent_email_field.text = agentEmail
            }

            if (agentPhone != null && agentPhone != "") {
                agent_phone.visibility = View.VISIBLE
                agent_phone_field.text = agentPhone
            }
        }
    }

    // Exposes the agent phone TextView so callers can attach their own behaviour to it.
    fun getPhoneField(): TextView {
        return agent_phone_field
    }

    companion object {
        /**
         * The cast requires the dialog_status_banner root to be this class.
         */
        fun newInstance(activity: Activity): ClosingScheduledBanner {
            val inflater = activity.layoutInflater
            return inflater?.inflate(R.layout.dialog_status_banner, null) as ClosingScheduledBanner
        }
    }
}
