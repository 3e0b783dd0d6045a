/*
 * Gives typed lookups inside the status banner. They are called on the banner's root View rather
 * than an Activity, so they search only that subtree and repeat findViewById on each read.
 */
package kotlinx.android.synthetic.main.dialog_status_banner.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calsatro.purchase.R

// The views of dialog_status_banner that ClosingScheduledBanner names, each looked up by the id of its name.
val View.purchase_price_field: TextView get() = findViewById(R.id.purchase_price_field)
val View.signing_date_field: TextView get() = findViewById(R.id.signing_date_field)
val View.closing_address_field: TextView get() = findViewById(R.id.closing_address_field)
/**
 * agent_information, agent_email and agent_phone are typed LinearLayout, not TextView, so callers
 * change their visibility or layout rather than their text.
 */
val View.agent_information: LinearLayout get() = findViewById(R.id.agent_information)
val View.agent_name_field: TextView get() = findViewById(R.id.agent_name_field)
val View.agent_email: LinearLayout get() = findViewById(R.id.agent_email)
val View.agent_email_field: TextView get() = findViewById(R.id.agent_email_field)
val View.agent_phone: LinearLayout get() = findViewById(R.id.agent_phone)
val View.agent_phone_field: TextView get() = findViewById(R.id.agent_phone_field)
