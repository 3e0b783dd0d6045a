/*
 * Tests the navigation drawer screen: the orders list and its active/inactive switch, order detail
 * tabs and back navigation, the drawer items for support, legal, feedback, communication
 * preferences and logout, and the exit confirmation. select picks a drawer item by identifier and
 * idles the main looper so the resulting fragment work runs. content gives the fragment in
 * content_frame, title reads the toolbar, and addresses takes each row's first address line. One
 * test blocks the background executor to check that leaving an order while its tabs load leaves no
 * tab fragment behind.
 */
package com.calsatro.purchase

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.calsatro.purchase.ui.feedback.FeedbackActivity
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.orderdetails.OrderDetailsFragment
import com.calsatro.purchase.ui.orders.OrdersFragment
import com.calsatro.purchase.ui.tasks.TasksFragment
import com.calsatro.purchase.ui.splash.SplashActivity
import com.calsatro.purchase.ui.support.ContactUsActivity
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import org.jetbrains.anko.BackgroundExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server

    /**
     * Drawer identifiers, as these tests use them: 2 Orders, 5 Legal, 7 Support, 8 Logout, 9
     * Feedback and 10 communication preferences.
     */
    private fun NavigationDrawerActivity.select(identifier: Long) {
        drawer.setSelection(identifier, true)
        // setSelection with true fires the item's listener, and idling then runs the fragment work
        // it posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun NavigationDrawerActivity.content() = supportFragmentManager.findFragmentById(R.id.content_frame)!!

    private fun NavigationDrawerActivity.title() = findViewById<Toolbar>(R.id.toolbar).title.toString()

    /**
     * Keeps only the first line of each address text, so later lines do not affect the comparison.
     */
    private fun addresses(list: RecyclerView) = list.rows().map { it.findViewById<TextView>(R.id.property_address).text.toString().lines().first() }

    @Test
    fun ordersListSwitchesBetweenActiveAndInactive() {
        val main = openMainScreen()
        // Right after start, content_frame holds the orders list.
        val orders = main.content() as OrdersFragment
        val list = orders.requireView().findViewById<RecyclerView>(R.id.orders_list)
        // Only the first order is active and shows the scheduled closing header; the inactive
        // button swaps in the second order with the completed header.
        assertEquals(listOf("12 Oak Street"), addresses(list))
        assertEquals(main.getString(R.string.closing_date_scheduled), list.rows()[0].findViewById<TextView>(R.id.closing_date_header).text.toString())

        orders.requireView().findViewById<Button>(R.id.btn_inactive).performClick()
        assertEquals(listOf("7 Elm Court"), addresses(list))
        assertEquals(main.getString(R.string.closing_date_completed), list.rows()[0].findViewById<TextView>(R.id.closing_date_header).text.toString())
    }

    @Test
    fun orderDetailsTabsFollowTheBottomNavigationAndBackReturns() {
        val main = openMainScreen()
        val list = (main.content() as OrdersFragment).requireView().findViewById<RecyclerView>(R.id.orders_list)
        // Opening the first order replaces the list with its details; idling lets that transaction
        // finish before the fragment is read.
        list.rows()[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = main.content() as OrderDetailsFragment
        val tabs = details.requireView().findViewById<AHBottomNavigation>(R.id.bottom_navigation)
        // The bottom navigation has 4 items; index 2 is Contacts, which also sets the toolbar
        // title and moves the pager to page 2.
        assertEquals(4, tabs.childCount)
        tabs.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Contacts", main.title())
        assertEquals(2, details.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem)

        // Back pops the details fragment and brings the list back.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.content() is OrdersFragment)
    }

    @Test
    fun leavingAnOrderWhileItsTabsLoadLeavesNoTabBehind() {
        val main = openMainScreen()
        // The single worker blocks on gate, so every job the order queues waits behind it until
        // countDown.
        val gate = CountDownLatch(1)
        val held = Executors.newSingleThreadExecutor().apply { submit { gate.await() } }
        // BackgroundExecutor.executor is global, so the finally block installs a fresh pool and
        // later tests run unblocked even if this one fails.
        BackgroundExecutor.executor = held
        try {
            main.openOrder()
            main.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // Releases the queued jobs only after the order was left, so their results arrive for
            // fragments already gone, and none may re-add TasksFragment.
            gate.countDown()
            held.shutdown()
            // Waits up to 15 seconds for the queued jobs, then idles so the UI work they posted
            // runs before the checks.
            held.awaitTermination(15, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(main.content() is OrdersFragment)
            assertTrue(main.supportFragmentManager.fragments.none { it is TasksFragment })
        } finally {
            BackgroundExecutor.executor = Executors.newCachedThreadPool()
        }
    }

    @Test
    fun theSingleOrdersAddressItemReturnsToTheOrders() {
        // With one order left, item 2 must bring back OrdersFragment titled Orders after Support
        // was open.
        server.data.getAsJsonArray("orders").remove(1)
        val main = openMainScreen()
        main.select(7L)
        assertEquals("Support", main.title())
        main.select(2L)
        assertTrue(main.content() is OrdersFragment)
        assertEquals("Orders", main.title())
    }

    @Test
    fun supportShowsVersionsAndContactUsDialsAndMails() {
        val main = openMainScreen()
        main.select(7L)
        assertEquals("Support", main.title())
        val support = main.content().requireView()
        assertEquals("1.6.6", support.findViewById<TextView>(R.id.txtAppVersionDesc).text.toString())
        // The API environment row must show the build type this test runs with.
        assertEquals(BuildConfig.BUILD_TYPE, support.findViewById<TextView>(R.id.txtApiEnvironmentDesc).text.toString())
        // Contact us opens ContactUsActivity, whose call row dials, mail row opens a chooser and
        // back button finishes it.
        support.findViewById<View>(R.id.relativeLayoutContact).performClick()
        val contactUsIntent = shadowOf(main).nextStartedActivity
        assertEquals(ContactUsActivity::class.java.name, contactUsIntent.component!!.className)

        val contactUs = Robolectric.buildActivity(ContactUsActivity::class.java, contactUsIntent).setup().get()
        contactUs.findViewById<View>(R.id.relativeLayoutMobileCall).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(contactUs).nextStartedActivity.action)
        contactUs.findViewById<View>(R.id.relativeLayoutMobileEmail).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(contactUs).nextStartedActivity.action)
        contactUs.findViewById<View>(R.id.back_button).performClick()
        assertTrue(contactUs.isFinishing)
    }

    @Test
    fun legalOpensPrivacyPolicyAndEula() {
        val main = openMainScreen()
        main.select(5L)
        val legal = main.content().requireView()
        legal.findViewById<View>(R.id.relativeLayoutPrivacyPolicy).performClick()
        // Legal links are built on the rule server's address, so they follow the configured base
        // URL.
        assertEquals(server.address() + "/privacy/purchase_privacy.html", shadowOf(main).nextStartedActivity.dataString)
        legal.findViewById<View>(R.id.relativeLayoutEULA).performClick()
        assertEquals(server.address() + "/terms/mobile_eula.html", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun feedbackNeedsTheFirstRatingThenReachesTheServer() {
        val main = openMainScreen()
        main.select(9L)
        val feedbackIntent = shadowOf(main).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, feedbackIntent.component!!.className)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, feedbackIntent).setup().get()

        // Submitting with no rating shows the error dialog and sends nothing.
        feedback.findViewById<Button>(R.id.submit_feedback_button).performClick()
        assertEquals("Uh oh!", shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).title)
        assertTrue(server.feedback.isEmpty())

        // Only questions 1 and 3 are rated, so the unrated second arrives as 0; each answer
        // arrives as its decimal text, as DashboardApi sends it.
        feedback.findViewById<SimpleRatingBar>(R.id.first_question_stars).setRating(4f)
        feedback.findViewById<SimpleRatingBar>(R.id.third_question_stars).setRating(5f)
        feedback.findViewById<EditText>(R.id.final_question_textarea).setText("Smooth closing")
        feedback.findViewById<Button>(R.id.submit_feedback_button).performClick()
        // Waits until the activity finishes after sending.
        settle { feedback.takeIf { it.isFinishing } }
        val sent = server.feedback.single()
        assertEquals("4", sent.get("answer1").asString)
        assertEquals("0", sent.get("answer2").asString)
        assertEquals("Smooth closing", sent.get("feedbackText").asString)
        assertEquals("Success! Thank you for your feedback.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun communicationPreferencesOpenTheUsersLink() {
        val main = openMainScreen()
        // The preference link arrives asynchronously, and waiting until it is non-blank keeps item
        // 10 from opening an empty link.
        settle { main.getPreferenceLink().takeIf { it.isNotBlank() } }
        main.select(10L)
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://app.example/preferences?user=seller", browser.dataString)
    }

    @Test
    fun logoutReturnsToSplashSignedOut() {
        val main = openMainScreen()
        main.select(8L)
        // Logout starts the splash screen and leaves the shared auth instance unauthorized.
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(TSOAuthSingleton.sharedInstance(main).isAuthorized())
    }

    @Test
    fun backClosesTheDrawerThenAsksBeforeClosingTheApp() {
        val main = openMainScreen()
        // The first back only closes the open drawer; the second asks with the close_app dialog,
        // whose positive button finishes the activity.
        main.drawer.openDrawer()
        main.onBackPressed()
        assertFalse(main.drawer.isDrawerOpen)
        main.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.close_app), shadowOf(dialog).title)
        dialog.tap(AlertDialog.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }

    @Test
    fun closeLeavesAlsoAfterAnOrderWasOpened() {
        val main = openMainScreen()
        main.openOrder()
        // The first back leaves the order; after idling, the second must still reach the exit
        // prompt, and its positive button must finish the activity.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressed()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).tap(AlertDialog.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
    }
}
