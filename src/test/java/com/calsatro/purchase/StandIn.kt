package com.calsatro.purchase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calsatro.purchase.ui.landing.LandingActivity
import com.calsatro.purchase.ui.loading.LoadingActivity
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.splash.SplashActivity
import org.robolectric.Robolectric
import com.calsatro.purchase.util.SERVER_ADDRESS_PROPERTY
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Starts the stand-in server with the default data file and points the app's address setting at it.
 */
fun startStandIn(): StandInServer {
    val server = StandInServer.start(0, StandInServer.DEFAULT_DATA)
    System.setProperty(SERVER_ADDRESS_PROPERTY, server.address())
    return server
}

/** A stand-in server for each test, stopped after it. */
class StandInRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = startStandIn()
    }

    override fun after() {
        server.stop()
    }
}

/**
 * Runs the main looper while the background work goes on, until [get] gives a value.
 */
fun <T> settle(timeoutMillis: Long = 15000, get: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        check(System.currentTimeMillis() < end) { "the screen did not settle" }
        Thread.sleep(20)
    }
}

/**
 * Taps a dialog button; the dialog hands the tap to its listener through the main looper.
 */
fun android.app.AlertDialog.tap(which: Int) {
    getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The next activity that [activity] starts, once the app has started it. */
fun startedFrom(activity: Activity): Intent = settle { shadowOf(activity).nextStartedActivity }

/**
 * Signs in from the splash screen as the user does and opens the main screen with the orders
 * that LoadingActivity fetched.
 */
fun openMainScreen(user: String = "seller@example.com"): NavigationDrawerActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val landing = Robolectric.buildActivity(LandingActivity::class.java, startedFrom(splash)).setup().get()
    landing.findViewById<EditText>(R.id.username_edittext).setText(user)
    landing.findViewById<EditText>(R.id.password_edittext).setText("secret")
    landing.findViewById<Button>(R.id.sign_in_button).performClick()
    val loading = Robolectric.buildActivity(LoadingActivity::class.java, startedFrom(landing)).setup().get()
    val drawer = Robolectric.buildActivity(NavigationDrawerActivity::class.java, startedFrom(loading)).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return drawer
}

/** The rows a list shows, laid out as on a phone screen. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Opens an order's details from the orders list (inactive orders after the Inactive button). */
fun NavigationDrawerActivity.openOrder(inactive: Boolean = false) {
    val orders = supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView()
    if (inactive) orders.findViewById<Button>(R.id.btn_inactive).performClick()
    orders.findViewById<RecyclerView>(R.id.orders_list).rows()[0].performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The open order's tab fragments, which its details screen holds. */
fun NavigationDrawerActivity.tabs() = supportFragmentManager.findFragmentById(R.id.content_frame)!!.childFragmentManager.fragments

/** The tab fragment of the open order of the given class, once its list has loaded. */
inline fun <reified T : androidx.fragment.app.Fragment> NavigationDrawerActivity.tab(listId: Int): Pair<T, RecyclerView> = settle {
    tabs().filterIsInstance<T>().firstOrNull()?.view
        ?.findViewById<RecyclerView>(listId)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        ?.let { tabs().filterIsInstance<T>().first() to it }
}
