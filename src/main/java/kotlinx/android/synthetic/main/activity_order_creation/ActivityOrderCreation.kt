/*
 * Gives any Activity typed view lookups for the order creation screen. Nothing is cached, so each
 * read repeats findViewById on the current content view.
 */
package kotlinx.android.synthetic.main.activity_order_creation

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.calsatro.purchase.R

// The views of activity_order_creation that OrderCreationActivity names, each looked up by the id of its name.
val Activity.new_order_address: EditText get() = findViewById(R.id.new_order_address)
val Activity.requester_name: EditText get() = findViewById(R.id.requester_name)
val Activity.requester_email: EditText get() = findViewById(R.id.requester_email)
val Activity.requester_phone: EditText get() = findViewById(R.id.requester_phone)
val Activity.client_name: EditText get() = findViewById(R.id.client_name)
val Activity.client_email: EditText get() = findViewById(R.id.client_email)
val Activity.client_phone: EditText get() = findViewById(R.id.client_phone)
val Activity.purchase_agreement_button: Button get() = findViewById(R.id.purchase_agreement_button)
val Activity.place_order_button: Button get() = findViewById(R.id.place_order_button)
/**
 * This progressBar has the same name as the landing screen's, but the separate packages keep them
 * apart, so a file imports the one that matches its layout.
 */
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
