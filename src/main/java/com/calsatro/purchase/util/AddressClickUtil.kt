/*
 * Makes a text view open a street address in a map when tapped. If the Google Maps package is
 * installed and enabled, a geo: search intent goes to it; otherwise a Google Maps web address is
 * opened with a view intent.
 */
package com.calsatro.purchase.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.TextView

fun initAddressOnClick(view: TextView, context: Context, address: String, packageManager: PackageManager) {
    view.setOnClickListener {
        if (isGoogleMapsInstalled(packageManager)) {
            // geo:0,0 with a q parameter asks for a search on the encoded address rather than a
            // fixed point. Encoding keeps spaces and commas intact inside the URI.
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}"))
            context.startActivity(mapIntent)
        } else {
            val url = "http://www.google.com/maps/place/${Uri.encode(address)}"
            val intentBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intentBrowser)
        }
    }
}
//Check is Google Maps installed
fun isGoogleMapsInstalled(packageManager: PackageManager): Boolean {
    try {
        // An installed but disabled app gives false through info.enabled. A missing app throws
        // NameNotFoundException, which also yields false.
        val info = packageManager.getApplicationInfo("com.google.android.apps.maps", 0 )
        return info.enabled
    }
    catch ( e: PackageManager.NameNotFoundException ) {
        return false
    }

}
