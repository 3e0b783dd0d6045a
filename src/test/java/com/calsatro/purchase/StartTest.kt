/*
 * Checks the splash screen's version gate, where the server's minimumVersion value decides whether
 * the app goes on to landing or stops at an update dialog. Each test changes the server before
 * building SplashActivity, because the check runs when the screen starts. An unreachable server or
 * a minimum that isn't a whole number lets the app go on.
 */
package com.calsatro.purchase

import android.app.AlertDialog
import android.widget.Button
import com.calsatro.purchase.ui.landing.LandingActivity
import com.calsatro.purchase.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server

    @Test
    fun upToDateAndSignedOutStartOpensLanding() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // settle waits because the version check answers asynchronously before splash starts
        // anything.
        val next = settle { shadowOf(splash).nextStartedActivity }
        assertEquals(LandingActivity::class.java.name, next.component!!.className)

        val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup().get()
        assertEquals("Sign in", landing.findViewById<Button>(R.id.sign_in_button).text.toString())
    }

    @Test
    fun unreachableVersionServiceLetsTheAppGoOn() {
        // Even with no server answering, splash still opens landing.
        server.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LandingActivity::class.java.name, startedFrom(splash).component!!.className)
    }

    @Test
    fun minimumThatIsNoWholeNumberLetsTheAppGoOn() {
        // A dotted value such as 1.0.6 is expected to be ignored rather than block the user.
        server.data.addProperty("minimumVersion", "1.0.6")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LandingActivity::class.java.name, startedFrom(splash).component!!.className)
    }

    @Test
    fun minimumAboveInstalledVersionShowsUpdateDialogOnly() {
        // A whole-number minimum that the installed version does not meet shows the update dialog.
        server.data.addProperty("minimumVersion", "1006")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = settle { ShadowAlertDialog.getLatestDialog() } as AlertDialog
        assertEquals(splash.getString(R.string.version_title), shadowOf(dialog).title)
        // Only the dialog appears; splash starts no next screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
