/*
 * Covers sign-in from the splash screen onward: password login, the login error dialog, the
 * password show/hide toggle, the policy links, fingerprint enrolment and login, key-store
 * encryption, and the loading screen that fetches orders. Unlike the other tests, it starts and
 * stops its server by hand in @Before and @After, so one test can restart the server midway. Login
 * state is read from TSOAuthSingleton, which every screen shares, and tests call its logout to
 * return the app to a signed-out start. Fingerprint tests install AndroidKeyStoreProvider and set
 * up the fingerprint shadow before any screen is built.
 */
package com.calsatro.purchase

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.security.keystore.standin.AndroidKeyStoreProvider
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.calsatro.purchase.ui.fingerprint.FingerprintActivity
import com.calsatro.purchase.ui.landing.LandingActivity
import com.calsatro.purchase.ui.loading.LoadingActivity
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.ordercreation.OrderInformationActivity
import com.calsatro.purchase.ui.splash.SplashActivity
import com.calsatro.purchase.util.DecryptorUtil
import com.calsatro.purchase.util.EncryptorUtil
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import io.swagger.client.models.OrderInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * A lateinit var, because expiredSessionKicksBackToLanding replaces the server partway
     * through.
     */
    private lateinit var server: StandInServer
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // startStandIn also sets the app's server address property, so it has to run before any
        // screen is built.
        server = startStandIn()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun landing(): LandingActivity {
        // When signed out, the splash screen starts landing; startedFrom waits for that intent,
        // and the intent is used to build landing.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return Robolectric.buildActivity(LandingActivity::class.java, startedFrom(splash)).setup().get()
    }

    /**
     * Fills the form and taps sign in without waiting, so callers settle on the outcome
     * themselves.
     */
    private fun signIn(landing: LandingActivity, password: String) {
        landing.findViewById<EditText>(R.id.username_edittext).setText("seller@example.com")
        landing.findViewById<EditText>(R.id.password_edittext).setText(password)
        landing.findViewById<Button>(R.id.sign_in_button).performClick()
    }

    /**
     * Shadow.extract reaches the Robolectric shadow behind the real FingerprintManager, so the
     * test can set its state.
     */
    private fun fingerprintManager(): ShadowFingerprintManager = Shadow.extract(context.getSystemService(FingerprintManager::class.java))

    private fun enrolFingerprint() {
        // Sets the system feature, detected hardware and one enrolled fingerprint, so the app
        // finds a usable fingerprint reader.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val manager = fingerprintManager()
        manager.setIsHardwareDetected(true)
        manager.setDefaultFingerprints(1)
    }

    @Test
    fun passwordSignInOpensLoadingAndRemembersTheUsername() {
        val landing = landing()
        signIn(landing, "secret")
        assertEquals(LoadingActivity::class.java.name, startedFrom(landing).component!!.className)
        assertTrue(TSOAuthSingleton.sharedInstance(context).isAuthorized())

        // The landing screen still shows the last username after logout, so the username is kept
        // apart from the session that logout clears.
        TSOAuthSingleton.sharedInstance(context).logout()
        assertEquals("seller@example.com", landing().findViewById<EditText>(R.id.username_edittext).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheLoginErrorAndStays() {
        val landing = landing()
        signIn(landing, "wrong")
        // The server's rejection arrives asynchronously, so settle polls until the error dialog
        // exists.
        val dialog = settle { ShadowAlertDialog.getLatestDialog() as AlertDialog? }
        assertTrue(shadowOf(dialog).message.toString().startsWith("Unable to log in."))
        // No next screen was started, so the user stays on landing.
        assertEquals(null, shadowOf(landing).nextStartedActivity)
        assertFalse(TSOAuthSingleton.sharedInstance(context).isAuthorized())
    }

    @Test
    fun showHideTogglesThePasswordAndHidesWhileBlank() {
        val landing = landing()
        val toggle = landing.findViewById<TextView>(R.id.showHidePassButton)
        val password = landing.findViewById<EditText>(R.id.password_edittext)
        // The toggle stays invisible while the password is empty and appears once text is typed.
        assertEquals(View.INVISIBLE, toggle.visibility)
        password.setText("secret")
        assertEquals(View.VISIBLE, toggle.visibility)
        toggle.performClick()
        assertEquals(landing.getString(R.string.hide), toggle.text.toString())
        // The first tap removes the masking transformation and relabels the toggle; the second tap
        // restores both.
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
        toggle.performClick()
        assertEquals(landing.getString(R.string.show), toggle.text.toString())
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun privacyPolicyAndEulaOpenTheBrowser() {
        val landing = landing()
        landing.findViewById<View>(R.id.privacy).performClick()
        val privacy = shadowOf(landing).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // Both links are built from the server address, so the full URLs depend on the address
        // startStandIn set.
        assertEquals(server.address() + "/privacy/purchase_privacy.html", privacy.dataString)
        landing.findViewById<View>(R.id.terms).performClick()
        assertEquals(server.address() + "/terms/mobile_eula.html", shadowOf(landing).nextStartedActivity.dataString)
    }

    @Test
    fun fingerprintOfferThenFingerprintSignIn() {
        // Installs a key-store provider into the JVM so the key-store calls behind encryption and
        // fingerprint login can run under Robolectric.
        AndroidKeyStoreProvider.install()
        enrolFingerprint()
        val landing = landing()
        signIn(landing, "secret")
        val offer = settle { ShadowAlertDialog.getLatestDialog() as AlertDialog? }
        // Accepting the fingerprint offer still moves on to the loading screen.
        offer.tap(AlertDialog.BUTTON_POSITIVE)
        assertEquals(LoadingActivity::class.java.name, startedFrom(landing).component!!.className)

        TSOAuthSingleton.sharedInstance(context).logout()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // After the offer was accepted and the user logged out, a fresh start goes to the
        // fingerprint screen instead of landing.
        val next = startedFrom(splash)
        assertEquals(FingerprintActivity::class.java.name, next.component!!.className)
        val fingerprint = Robolectric.buildActivity(FingerprintActivity::class.java, next).setup().get()
        val disclaimer = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The disclaimer is accepted before the scan is reported.
        disclaimer.tap(AlertDialog.BUTTON_POSITIVE)
        // authenticationSucceeds fires the success callback the fingerprint screen registered,
        // which signs the user in and opens loading.
        fingerprintManager().authenticationSucceeds()
        assertEquals(LoadingActivity::class.java.name, startedFrom(fingerprint).component!!.className)
        assertTrue(TSOAuthSingleton.sharedInstance(context).isAuthorized())
    }

    @Test
    fun anEarlierEncryptionStaysReadableAfterAnother() {
        AndroidKeyStoreProvider.install()
        val first = EncryptorUtil()
        // Each EncryptorUtil keeps the iv of its own encryption, so the first instance's iv is
        // still read after a second encryption under the same alias.
        val secret = first.encryptText("MyAlias", "secret")
        EncryptorUtil().encryptText("MyAlias", "other")
        // Decrypting the first ciphertext with the first iv must still return the original text
        // after the alias was reused.
        assertEquals("secret", DecryptorUtil().decryptData("MyAlias", secret, first.iv!!))
    }

    @Test
    fun fingerprintScreenWithoutEnrolledFingerprintOffersSettings() {
        AndroidKeyStoreProvider.install()
        // With no fingerprint enrolled, the screen shows a dialog at once, and its negative button
        // leads back to landing.
        val fingerprint = Robolectric.buildActivity(FingerprintActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.tap(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(LandingActivity::class.java.name, shadowOf(fingerprint).nextStartedActivity.component!!.className)
    }

    /**
     * Same steps as signIn, but for a chosen user; it then builds the loading screen that landing
     * started.
     */
    private fun signedInLoading(user: String = "seller@example.com"): LoadingActivity {
        val landing = landing()
        landing.findViewById<EditText>(R.id.username_edittext).setText(user)
        landing.findViewById<EditText>(R.id.password_edittext).setText("secret")
        landing.findViewById<Button>(R.id.sign_in_button).performClick()
        return Robolectric.buildActivity(LoadingActivity::class.java, startedFrom(landing)).setup().get()
    }

    @Test
    fun loadingSendsTheLoginLogAndOpensTheOrders() {
        val loading = signedInLoading()
        val drawer = startedFrom(loading)
        assertEquals(NavigationDrawerActivity::class.java.name, drawer.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val orders = drawer.getSerializableExtra("ORDERS") as Array<OrderInfo>
        // Loading passes the orders to the drawer as a serializable array extra under ORDERS; this
        // account has two orders, in this order.
        assertEquals(listOf("1001", "1002"), orders.map { it.orderDetailId })
        // Loading also posts exactly one log entry, of type login.
        assertEquals("login", server.logins.single().get("logType").asString)
    }

    @Test
    fun loadingWithoutOrdersOffersRetry() {
        // This user has no orders, so loading ends on the no-orders text with a visible retry
        // button; settle waits for the button.
        val loading = signedInLoading("newbie@example.com")
        settle { loading.findViewById<Button>(R.id.retryButton).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(loading.getString(R.string.loading_no_orders), loading.findViewById<TextView>(R.id.errorText).text.toString())
    }

    @Test
    fun loadingLogoutAndPlaceOrder() {
        val loading = signedInLoading("newbie@example.com")
        settle { loading.findViewById<Button>(R.id.retryButton).takeIf { it.visibility == View.VISIBLE } }
        // From the empty state the user can still start a new order; logging out clears the auth
        // session and returns to splash.
        loading.findViewById<View>(R.id.place_new_order).performClick()
        assertEquals(OrderInformationActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        loading.findViewById<View>(R.id.logOutButton).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertFalse(TSOAuthSingleton.sharedInstance(context).isAuthorized())
    }

    @Test
    fun expiredSessionKicksBackToLanding() {
        // Completes a sign-in and lets loading start the drawer, so a session exists.
        startedFrom(signedInLoading())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With a session, splash skips landing and goes straight to loading.
        assertEquals(LoadingActivity::class.java.name, startedFrom(splash).component!!.className)

        // Restarting the server makes the saved session fail: loading sends the user back to
        // splash, and splash, now signed out, opens landing.
        server.stop()
        server = startStandIn()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val restart = startedFrom(loading)
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        val again = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        assertEquals(LandingActivity::class.java.name, startedFrom(again).component!!.className)
    }
}
