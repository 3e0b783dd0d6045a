/*
 * Inflates the support layout, then in onActivityCreated wires the contact row to log an analytics
 * event and open ContactUsActivity. It also fills in three fields: the app version name, the build
 * type and the Android release. The requireView lookups work here because onCreateView has already
 * returned the inflated view.
 */
package com.calsatro.purchase.ui.support

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calsatro.purchase.BuildConfig
import com.calsatro.purchase.R
import com.calsatro.purchase.util.FirebaseConstants
import com.torlerex.libraries.tsfirebaselib.TSFirebase

class SupportFragment : Fragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_support, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Set contact info click listener
    requireView().findViewById<RelativeLayout>(R.id.relativeLayoutContact).setOnClickListener {
      TSFirebase.logEventForAnalytics(FirebaseConstants.supportContactUsTapped, "")
      val intent = Intent(activity, ContactUsActivity::class.java)
      startActivity(intent)
    }
    // Set app version information if exists, error if not
    try {
      // activity!! throws if the fragment is detached; during onActivityCreated the activity is
      // attached.
      val packageManager = this.activity!!.packageManager
      val packageInfo = packageManager.getPackageInfo(this.activity!!.packageName, 0)
      requireView().findViewById<TextView>(R.id.txtAppVersionDesc).text = packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      requireView().findViewById<TextView>(R.id.txtAppVersionDesc).setText(R.string.error_retrive_message)
    }
    // Set the API environment information
    requireView().findViewById<TextView>(R.id.txtApiEnvironmentDesc).text = BuildConfig.BUILD_TYPE
    // Set the Android version information
    requireView().findViewById<TextView>(R.id.txtAndroidVersionDesc).text = Build.VERSION.RELEASE
  }

}
