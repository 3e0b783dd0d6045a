package com.calsatro.purchase

import android.os.Looper
import com.calsatro.purchase.util.SERVER_ADDRESS_PROPERTY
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
