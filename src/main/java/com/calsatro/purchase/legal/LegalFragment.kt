/*
 * Shows the legal screen and opens the privacy policy or EULA in an external viewer when its rows
 * are tapped. onCreateView inflates the layout, and onActivityCreated, which runs after it, finds
 * both rows and attaches click listeners. Each listener logs an analytics event, then starts an
 * ACTION_VIEW intent for a path built by the util helpers.
 */
package com.calsatro.purchase.legal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.calsatro.purchase.R
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.getEulaPath
import com.calsatro.purchase.util.getPrivacyPolicyPath
import com.dynatrace.android.callback.Callback
import com.torlerex.libraries.tsfirebaselib.TSFirebase

class LegalFragment: Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legal, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // view is non-null here because onCreateView returned the inflated layout.
        view!!.findViewById<RelativeLayout>(R.id.relativeLayoutPrivacyPolicy)
            .setOnClickListener { clickedView ->
                Callback.onClick_ENTER(clickedView)
                // The try/finally pairs every Callback.onClick_ENTER with onClick_EXIT, even when
                // logging or startActivity throws, such as when no activity handles the URI.
                try {
                    TSFirebase.logEventForAnalytics(FirebaseConstants.legalPrivacyPolicyTapped, "")
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyPolicyPath("release")))
                    startActivity(browserIntent)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
        view!!.findViewById<RelativeLayout>(R.id.relativeLayoutEULA)
            .setOnClickListener { clickedView ->
                Callback.onClick_ENTER(clickedView)
                try {
                    TSFirebase.logEventForAnalytics(FirebaseConstants.legalTermsAndConditionTapped, "")
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getEulaPath()))
                    startActivity(browserIntent)
                } finally {
                    Callback.onClick_EXIT()
                }
            }
    }
}
