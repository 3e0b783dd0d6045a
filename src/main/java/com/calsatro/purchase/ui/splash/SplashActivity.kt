/*
 * Shows a progress bar with touches blocked, sets up Firebase and the Dynatrace privacy options,
 * and opens the "User info" preferences in onCreate. Then, on every resume, it asks
 * ARVersionManager whether the installed version code needs an update. If it does, a version alert
 * dialog is shown. Otherwise navigateToNextPage sends the user to the loading, fingerprint or
 * landing screen and clears the task. sharedPreferences must be assigned in onCreate before
 * onResume or navigateToNextPage read it.
 */
package com.calsatro.purchase.ui.splash

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.calsatro.arversionmanager.ARVersionManager
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.fingerprint.FingerprintActivity
import com.calsatro.purchase.ui.landing.landingIntent
import com.calsatro.purchase.ui.loading.loadingIntent
import com.calsatro.purchase.util.getVersionAlert
import com.calsatro.purchase.util.getVersionPath
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import com.torlerex.libraries.tsfirebaselib.TSFirebase

const val ONE_HOUR = 60
const val PREFS_FILE_NAME = "User info"
private const val USES_FINGERPRINTS = "Uses fingerprints"

fun Context.splashIntent() = Intent(this, SplashActivity::class.java)

class SplashActivity : AppCompatActivity() {

  // Set in onCreate; onResume and navigateToNextPage depend on it already being assigned.
  lateinit var sharedPreferences: SharedPreferences

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)
    TSFirebase.firebaseInit(this)
    val privacySettings = UserPrivacyOptions.builder()
            .withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
            .withCrashReportingOptedIn(true)
            .build()
    // Applies behaviour-level data collection with crash reporting opted in.
    Dynatrace.applyUserPrivacyOptions(privacySettings)
    this.showLoading(true)
    sharedPreferences = getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
  }

  override fun onResume() {
    super.onResume()

    // Get version code for app version check
    val packInfo = packageManager.getPackageInfo(packageName, 0)
    // The integer version code, not the version name, is what gets passed to the update check.
    val versionCode = packInfo.versionCode

    // Get version path for app version check
    val versionPath = getVersionPath()

    // Initialize version manager
    ARVersionManager(sharedPreferences).shouldAppNeedUpdate(versionCode, ONE_HOUR, versionPath, { shouldUpdate ->
      if (shouldUpdate)
        // When an update is needed, the splash stays behind the alert and no navigation happens.
        // Because the check runs in onResume, it repeats each time the activity comes back.
        getVersionAlert(this).create().show()
      else
        navigateToNextPage()
    })
  }

  fun navigateToNextPage() {
    // An authorized session takes priority. The fingerprint flag is read only when no one is
    // authorized, and a missing flag counts as false, which leads to the landing screen.
    if (TSOAuthSingleton.sharedInstance(applicationContext).isAuthorized()) {
      // User logged in, send to loading page
      startActivity(loadingIntent())
    } else {
      // no user logged in, redirect to landing
      if (sharedPreferences.getBoolean(USES_FINGERPRINTS, false)) {
        // user uses fingerprint, start fingerprint activity
        startActivity(Intent(this, FingerprintActivity::class.java))
      } else {
        // nope, just needs to log in
        startActivity(landingIntent())
      }
    }
    // Clears this splash and any activities below it in the task, so pressing back from the next
    // screen does not return here.
    finishAffinity()
  }

  // Toggles the progress bar and FLAG_NOT_TOUCHABLE together, so the window ignores touches while
  // loading; passing false undoes both.
  fun showLoading(show: Boolean) {
    if (show) {
      findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
      window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
      findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
      window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
  }
}
