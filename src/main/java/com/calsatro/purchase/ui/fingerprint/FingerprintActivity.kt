/*
 * Reuses the lollipin lock screen, with its PIN widgets hidden, as a fingerprint login screen. On
 * creation it asks whether to use a fingerprint, or offers security settings when none is
 * enrolled; coming back from settings asks again. When the base class calls onAuthenticated, the
 * stored username and encrypted password are read from the "User info" preferences, decrypted, and
 * passed to TSOAuthSingleton's login with this activity as the callback. onTokenReceived then
 * opens the loading screen or landing.
 */
package com.calsatro.purchase.ui.fingerprint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.calsatro.interfaces.AuthResponseCallback
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.landing.LandingActivity
import com.calsatro.purchase.ui.landing.landingIntent
import com.calsatro.purchase.ui.loading.loadingIntent
import com.calsatro.purchase.util.DecryptorUtil
import com.calsatro.purchase.util.getAuthIssuer
import com.calsatro.tsoauthservices.TSOAuthConfiguration
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.dynatrace.android.callback.Callback
import com.github.orangegangsters.lollipin.lib.managers.AppLockActivity

/**
 * Used as the SharedPreferences key under which the Base64 encrypted password is stored.
 */
const val ENCRYPTION = "Calsatro"
/**
 * Request code for the security settings screen, checked in onActivityResult to re-show the
 * dialog.
 */
const val FINGERPRINT_SETTING_CODE = 5000

class FingerprintActivity : AppLockActivity(), AuthResponseCallback {

    /**
     * Stays unset if construction fails in onCreate. decryptPassword's access then throws inside
     * its try and takes the failure path.
     */
    private lateinit var decryptor: DecryptorUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        setContentView(R.layout.activity_fingerprint)
        super.onCreate(savedInstanceState)
        // PIN entry is never used, so every PIN-related widget from the base layout is hidden.
        mStepTextView.visibility = View.GONE
        mPinCodeRoundView.visibility = View.GONE
        mForgotTextView.visibility = View.GONE
        mKeyboardView.visibility = View.GONE
        try{
            decryptor = DecryptorUtil()
        } catch (e: Exception) {
            // This screen is not finished here, so disclaimerDialog below still runs.
            Toast.makeText(
                this,
                "Error with password storage, please log in again.",
                Toast.LENGTH_LONG
            ).show()
            startActivity(Intent(this, LandingActivity::class.java))
        }
        disclaimerDialog()
        super.onResume()
    }

    private fun disclaimerDialog(){
        val fingerprintManager = FingerprintManagerCompat.from(this)
        // Picks between the opt-in dialog and the dialog that sends the user to settings.
        if (fingerprintManager.hasEnrolledFingerprints()) {
            val builder = android.app.AlertDialog.Builder(this, R.style.AlertStyle)
            builder.setMessage("Would you like to use your fingerprint to log in?")
            builder.setTitle(R.string.calsatro)
            // Not cancelable, so the user has to choose one of the two buttons.
            builder.setCancelable(false)

            // Accepting starts fingerprint listening in the base class. Declining opens landing
            // without finishing this screen.
            builder.setPositiveButton("ACCEPT") { _, _ ->
                setFingerPrintListening(true)
            }

            builder.setNegativeButton("DECLINE") { _, _ ->
                startActivity(Intent(this, LandingActivity::class.java))
            }
            val alertDialog = builder.create()
            alertDialog.show()

        } else {
            val builder = android.app.AlertDialog.Builder(this, R.style.AlertStyle)
            builder.setMessage("No fingerprints registered in device. Please check your phone settings to register your fingerprint.")
            builder.setTitle(R.string.calsatro)
            builder.setCancelable(false)

            // Started for result so that returning from settings re-checks enrollment through
            // onActivityResult.
            builder.setPositiveButton("Go to settings") { _, _ ->
                val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                startActivityForResult(intent, FINGERPRINT_SETTING_CODE)
            }

            builder.setNegativeButton("Return to login page") { _, _ ->
                startActivity(Intent(this, LandingActivity::class.java))
            }
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Back simply closes this screen instead of using the lock screen's own back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun showForgotDialog() {
        // Not using pin, no pin dialog needed
    }

    override fun onPinFailure(attempts: Int, maxAttempts: Int) {
        // Not using pin, no pin failure possible
    }

    override fun onPinSuccess(attempts: Int) {
        // Not using pin, no pin success possible
    }

    override fun onAuthenticated() {
        // The preferences hold Username, the encrypted password under ENCRYPTION, and its IV, all
        // as Base64 or plain strings.
        val prefs = getSharedPreferences("User info", Context.MODE_PRIVATE)
        //initialize prefs, config object passed to tso library to perform auth
        val domain = getAuthIssuer()
        val user = prefs.getString("Username", "")
        val encryptedPassword = prefs.getString(ENCRYPTION, "")!!
        val iv = prefs.getString("IV", "")!!
        val password = decryptPassword(encryptedPassword, iv)
        // A failed decryption has already sent the user to landing and closed this screen.
        if (isFinishing) return
        val tsoAuthConfiguration =
            TSOAuthConfiguration(domain, user, password)

        //Begin authentication process via startLoginProcess
        TSOAuthSingleton.sharedInstance(this)
            .startLoginProcessWithConfig(this, tsoAuthConfiguration, this)
    }

    /**
     * Any failure shows the password error, opens landing, finishes the task and returns "", and
     * onAuthenticated then starts no login.
     */
    fun decryptPassword(encryptedPassword: String, iv: String): String {
        var password = ""
        try {
            // The ciphertext and IV are both Base64 decoded with DEFAULT flags before being passed
            // to the decryptor with the key alias.
            val encrypt = Base64.decode(encryptedPassword, Base64.DEFAULT)
            val initVector = Base64.decode(iv, Base64.DEFAULT)
            password = decryptor.decryptData("MyAlias", encrypt, initVector)
        } catch (e: Exception) {
            Toast.makeText(this, resources.getString(R.string.password_error), Toast.LENGTH_LONG).show()
            startActivity(this.landingIntent())
            // Closes every activity in this task's affinity, not just this one, after landing is
            // started.
            finishAffinity()
        }
        return password
    }

    /**
     * A non-null errorMessage takes priority over success. With no error, only success == true
     * opens loading, and false or null opens landing.
     */
    override fun onTokenReceived(success: Boolean?, errorMessage: String?) {
        if(errorMessage != null) {
            // A user cancel keeps this screen open so the user can try again. Any other error
            // closes it.
            if (errorMessage != "User cancelled flow") finish()
        } else {
            if (success == true) {
                startActivity(loadingIntent())
            } else {
                startActivity(Intent(this, LandingActivity::class.java))
            }
        }
    }

    /**
     * Its View parameter matches the click-handler signature. It opens landing without finishing
     * this screen.
     */
    fun usePasswordLogin(view: View) {
        startActivity(Intent(this, LandingActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request re-shows the dialog, which re-checks whether a fingerprint is
        // now enrolled.
        if (requestCode == FINGERPRINT_SETTING_CODE) {
            disclaimerDialog()
        }
    }

}
