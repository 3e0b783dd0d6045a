/*
 * Runs the login screen. It fills in the saved username and starts the OAuth login through
 * TSOAuthSingleton using the credentials typed in. The result comes back through onTokenReceived.
 * On success it decides whether to offer fingerprint setup, may store the encrypted password and
 * its IV in shared preferences, and then opens the loading screen. onActivityResult passes
 * returned intents back to the auth singleton. The preferences file and the encryptor are shared
 * by every step.
 */
package com.calsatro.purchase.ui.landing

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.calsatro.interfaces.AuthResponseCallback
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.loading.loadingIntent
import com.calsatro.purchase.util.EncryptorUtil
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.authIssuer
import com.calsatro.purchase.util.eulaPath
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.getPrivacyPolicyPath
import com.calsatro.tsoauthservices.TSOAuthConfiguration
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.torlerex.libraries.tsfirebaselib.TSFirebase
import kotlinx.android.synthetic.main.activity_landing.*

class LandingActivity : AppCompatActivity(), AuthResponseCallback {

    // Assigned in onCreate, and every later method reads or writes it, so none of them may run
    // before onCreate.
    private lateinit var sharedPreferences: SharedPreferences
    // Set through setEncryptor, or else created on first use; each use checks isInitialized first.
    private lateinit var encryptor: EncryptorUtil

    // True while the password is shown in plain text; only showHidePassword changes it.
    private var showPass = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing)
        sharedPreferences = getSharedPreferences(
            PREFS_FILE_NAME,
            Context.MODE_PRIVATE
        )
        // Fills in the username saved by the last successful login, or leaves the field empty if
        // none was saved.
        username_edittext.setText(sharedPreferences.getString(USERNAME,""))

        password_edittext.addTextChangedListener(object : TextWatcher {
            //after the change calling the method and passing the modified value.
            override fun afterTextChanged(s: Editable?) {

                // isBlank also counts whitespace-only text, so the toggle stays hidden until a
                // visible character is typed.
                if (password_edittext.text.isBlank()) {
                    showHidePassButton.visibility = View.INVISIBLE
                } else {
                    showHidePassButton.visibility = View.VISIBLE
                }
            }

            //before the change calling the method and passing the original value.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            //on text changed method which monitors the changes on edittext
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    // A non-null result intent goes to the auth singleton; a null one is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            TSOAuthSingleton.sharedInstance(this).processIntent(it)
        }
    }

    // Lets a caller supply an encryptor before login finishes; otherwise a default EncryptorUtil
    // is made when first needed.
    fun setEncryptor(encryptorToSet: EncryptorUtil) {
        encryptor = encryptorToSet
    }

    // This activity is passed both as the context and as the callback, so the result arrives in
    // onTokenReceived; the touch-blocking spinner stays up until then.
    fun startLogin(view: View) {
        TSFirebase.logEventForAnalytics(FirebaseConstants.loginTapped, "")
        showLoading(true)
        TSOAuthSingleton.sharedInstance(this)
            .startLoginProcessWithConfig(this, getTSOAuthConfig(), this)
    }

    // A new configuration is built on each call, so it holds the username and password as they
    // read at the moment of the tap.
    fun getTSOAuthConfig() = TSOAuthConfiguration(
        authIssuer,
        getString(R.string.auth_redirect_uri),
        "dashboard",
        getString(R.string.auth_scope),
        getString(R.string.acr_values),
        username_edittext.text.toString(),
        password_edittext.text.toString()
    )

    // The spinner is cleared on every path. With no error and success true, the fingerprint flow
    // runs; with success false or null, the generic error appears; the message "User cancelled
    // flow" shows nothing; any other message is shown as given.
    override fun onTokenReceived(success: Boolean?, errorMessage: String?) {
        showLoading(false)
        if (errorMessage.isNullOrEmpty()) {
            if (success != null && success) {
                val fingerprintManagerCompat = FingerprintManagerCompat.from(this)
                checkFirstTimeLogin(fingerprintManagerCompat)
            } else {
                showError(LANDING_ERROR, UNKNOWN_ERROR)
            }
        } else if (errorMessage != "User cancelled flow") {
            showError(LANDING_ERROR, errorMessage)
        }
    }

    // Saves the username, then branches. Without fingerprint hardware or enrolled fingerprints, it
    // goes straight to loading. On the first login with fingerprints, it shows the prompt. For a
    // returning user who opted in, it stores the password again before loading; for one who opted
    // out, it only loads.
    fun checkFirstTimeLogin(fingerprintManagerCompat: FingerprintManagerCompat) {
        // check if user has fingerprints on their device
        if (!::encryptor.isInitialized)
            setEncryptor(EncryptorUtil())

        sharedPreferences.edit().putString(USERNAME, username_edittext.text.toString()).apply()

        if (fingerprintManagerCompat.isHardwareDetected &&
            fingerprintManagerCompat.hasEnrolledFingerprints()
        ) {
            if(!sharedPreferences.getBoolean(RETURNING_USER, false))  {
                // The flag is written before the prompt appears, so the prompt shows once per
                // preferences file, even when the user answers No.
                sharedPreferences.edit().putBoolean(RETURNING_USER, true).apply()
                createFingerprintPrompt().show()
            } else {
                if (sharedPreferences.getBoolean(USES_FINGERPRINTS, false)) {
                    // The current password is encrypted again at each login, so the stored
                    // ciphertext follows password changes; encryptor.iv is read after encryptText
                    // so the saved IV belongs to that ciphertext.
                    sharedPreferences.edit().putString(
                        ENCRYPTION,
                        Base64.encodeToString(encryptor.encryptText(ALIAS, password_edittext.text.toString()), Base64.DEFAULT)
                    ).apply()
                    sharedPreferences.edit().putString(IVENCRYPTION, Base64.encodeToString(encryptor.iv, Base64.DEFAULT)).apply()
                    startActivity(loadingIntent())
                } else {
                    startActivity(loadingIntent())
                }
            }
        } else {
            startActivity(loadingIntent())
        }
    }

    // Cannot be dismissed, so the user must pick Yes or No, and both buttons go on to the loading
    // screen.
    fun createFingerprintPrompt(): AlertDialog {
        return AlertDialog.Builder(this, R.style.AlertStyle)
            .setMessage(resources.getString(R.string.setup_fingerprint)).setTitle("Calsatro")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->
                if(!::encryptor.isInitialized)
                    encryptor = EncryptorUtil()
                sharedPreferences.edit().putBoolean(USES_FINGERPRINTS, true).apply()
                // Stores the Base64 ciphertext under ENCRYPTION and its IV under IVENCRYPTION, the
                // same layout the returning-user branch writes.
                sharedPreferences.edit().putString(
                    ENCRYPTION,
                    Base64.encodeToString(encryptor.encryptText(ALIAS, password_edittext.text.toString()), Base64.DEFAULT)
                ).apply()
                sharedPreferences.edit().putString(IVENCRYPTION, Base64.encodeToString(encryptor.iv, Base64.DEFAULT)).apply()
                startActivity(loadingIntent()) }
            .setNegativeButton("No") { _, _ ->
                sharedPreferences.edit().putBoolean(USES_FINGERPRINTS, false).apply()
                startActivity(loadingIntent())
            }.create()
    }

    // Hides the spinner first so the alert is not left behind a window that ignores touches.
    fun showError(prefix: String, message: String) {
        showLoading(false)
        getErrorAlert(AlertDialog.Builder(this, R.style.AlertStyle), prefix, message)
            .show()
    }

    fun showLoading(show: Boolean) {
        if (show) {
            progressBar.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE makes the window ignore touches while a request runs; the hide
            // branch clears it.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    fun openPrivacyPolicy(view: View) {
        TSFirebase.logEventForAnalytics(FirebaseConstants.loginPrivacyPolicyTapped, "")
        // Always opens the "release" privacy-policy path in an external viewer.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyPolicyPath("release"))))
    }

    fun openEULA(view: View) {
        TSFirebase.logEventForAnalytics(FirebaseConstants.loginTermsAndConditionTapped, "")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eulaPath)))
    }

    // The button label names the action the next tap will take: Hide while plain text is shown,
    // Show while masked.
    fun showHidePassword(view: View) {
        if (showPass) {
            password_edittext.transformationMethod = PasswordTransformationMethod.getInstance()
            showPass = false
            showHidePassButton.text = getString(R.string.show)
        } else {
            password_edittext.transformationMethod = HideReturnsTransformationMethod.getInstance()
            showPass = true
            showHidePassButton.text = getString(R.string.hide)
        }
    }
}

/**
 * Lets any Context build an intent for this screen without naming the class.
 */
fun Context.landingIntent(): Intent {
    return Intent(this, LandingActivity::class.java)
}

private const val LANDING_ERROR = "Unable to log in."
private const val RETURNING_USER = "Returning User"
private const val USES_FINGERPRINTS = "Uses fingerprints"
private const val UNKNOWN_ERROR = "There was an unknown error trying to login. Please try again later."
/**
 * These keys are visible outside this file, unlike the private ones above, so other code can read
 * the same preference entries.
 */
const val USERNAME = "Username"
const val PREFS_FILE_NAME = "User info"
const val IVENCRYPTION = "IV"
const val ENCRYPTION = "Calsatro"
const val ALIAS = "MyAlias"
