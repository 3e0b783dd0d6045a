/*
 * Shows the support phone number and email address and makes their rows tappable. The phone row
 * opens the dialer with the number filled in. The email row opens an app chooser for a plain-text
 * message with the address and subject filled in. Each tap logs a Firebase analytics event before
 * starting its intent, and the back button hands off to onBackPressed.
 */
package com.calsatro.purchase.ui.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calsatro.purchase.R
import com.calsatro.purchase.util.FirebaseConstants
import com.torlerex.libraries.tsfirebaselib.TSFirebase

private const val SUPPORT_PHONE_NUMBER = "(555) 555-0100"
private const val SUPPORT_EMAIL_ADDRESS = "support@company.example"
private const val SUBJECT_LINE = "Mobile App Support"

class ContactUsActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_contact_us)

    // Set the support contact info
    findViewById<TextView>(R.id.txtMobileCallNumber).text = SUPPORT_PHONE_NUMBER
    findViewById<TextView>(R.id.txtMobileEmailAddr).text = SUPPORT_EMAIL_ADDRESS

    setClickListeners()
  }

  private fun setClickListeners() {

    findViewById<RelativeLayout>(R.id.relativeLayoutMobileCall).setOnClickListener {
      makePhoneCall(SUPPORT_PHONE_NUMBER)
    }
    findViewById<RelativeLayout>(R.id.relativeLayoutMobileEmail).setOnClickListener {
      sendEmail(SUPPORT_EMAIL_ADDRESS, SUBJECT_LINE)
    }
    findViewById<Button>(R.id.back_button).setOnClickListener {
      onBackPressed()
    }
  }

  private fun makePhoneCall(phoneNumber: String) {
    TSFirebase.logEventForAnalytics(FirebaseConstants.contactUsPhoneTapped, "")
    val intent = Intent(Intent.ACTION_DIAL)
    // ACTION_DIAL with a tel: URI only puts the number into the dialer without placing the call.
    intent.data = Uri.parse("tel:" + phoneNumber)
    startActivity(intent)
  }

  private fun sendEmail(emailAddress: String, subjectLine: String) {
    TSFirebase.logEventForAnalytics(FirebaseConstants.contactUsEmailTapped, "")
    val intent = Intent(Intent.ACTION_SEND)
    // EXTRA_EMAIL takes a String array, so even a single address is wrapped in one.
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
    intent.putExtra(Intent.EXTRA_SUBJECT, subjectLine)
    intent.type = "text/plain"
    // Wrapping the intent lets the user pick among the apps that handle a text/plain send.
    val chooserEmail = Intent.createChooser(intent, "Send email...")
    startActivity(chooserEmail)
  }
}
