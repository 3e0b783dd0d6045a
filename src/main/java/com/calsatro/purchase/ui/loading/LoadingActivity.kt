/*
 * Runs the post-login startup screen: it tags the Dynatrace session with the saved username, sends
 * a login usage log, then fetches the user's orders on a background thread. Fetch results are
 * posted back to the UI thread. If there are orders, it opens NavigationDrawerActivity; if the
 * list is empty, it shows a no-orders message; if the fetch fails, it shows an error with a retry
 * button. The showLoading helper toggles the spinner and blocks window touches, and every fetch
 * path ends by clearing it. An error message of exactly "Login expired." sends the user back to
 * login instead of showing the error.
 */
package com.calsatro.purchase.ui.loading

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.ordercreation.OrderInformationIntent
import com.calsatro.purchase.util.ERROR_SOCKET_TIMEOUT
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getErrorMessage
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.dynatrace.android.agent.Dynatrace

import io.swagger.client.apis.OrderInfoApi
import io.swagger.client.apis.UserApi
import io.swagger.client.infrastructure.ApiException
import io.swagger.client.models.OrderInfo

import java.io.Serializable
import java.net.SocketTimeoutException

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Shared prefix for every order-fetch error shown by getOrderInfo.
 */
private const val LOADING_ERROR = "Unable to get Orders."

fun Context.loadingIntent(): Intent = Intent(this, LoadingActivity::class.java)

class LoadingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)

        // naming user
        Dynatrace.identifyUser(getSharedPreferences("User info", MODE_PRIVATE).getString("Username", ""))

        // Log the login
        sendLoginLog()

        // Runs after sendLoginLog has started its request, without waiting for it; both calls show
        // the loading state first.
        getOrderInfo()
    }

    /**
     * Send a usage log to let API's know user has sucessfully logged
     */
    fun sendLoginLog(){
        showLoading(true)
        // Built on the main thread from the bearer_prefix string plus the auth singleton's header,
        // then captured by the background block.
        val authHeader = this.resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(this).authorizationHeader()
        doAsync {
                // The result is not read; the screen only waits on the order fetch.
                UserApi(basePath).v1UserLogPost(authHeader, "login", "Android")
            }
    }

    fun getOrderInfo() {
        showLoading(true)

        val authHeader = this.resources.getString(R.string.bearer_prefix) + TSOAuthSingleton.sharedInstance(this).authorizationHeader()
        doAsync {
            // The outer try/finally makes every outcome, success or any caught exception, end by
            // hiding the loading state. The inner catches run from most specific to the generic
            // Exception, which also takes the IllegalStateException thrown for a null payload.
            try {
                try {
                    val result = OrderInfoApi(basePath).v1OrderInfoGet(authHeader)
                    // Thrown here, inside the try, so that the error view shows it.
                    val response = result.payload
                        ?: throw IllegalStateException("API Success, but payload was empty")
                    uiThread {
                        showLoading(false)
                        // For example, zero orders shows the no-orders text with retry, while
                        // three orders open the drawer.
                        if (response.isEmpty()) {
                                displayNoOrders()
                        }
                        else {
                            displayNavigationDrawer(response)
                        }
                    }
                }
                catch (iae: IllegalArgumentException){
                    uiThread {
                        println("localizedMessage: ${iae.localizedMessage}")
                        println("cause: ${iae.cause}")
                        println("Exception: $iae")
                        // Code 0 is passed because this failure carries no HTTP status.
                        showError("$LOADING_ERROR ${iae.localizedMessage}", getErrorMessage(0))
                    }
                }
                catch (e: ApiException) {
                    uiThread {
                        // The HTTP status from the API is mapped to user-facing text, which
                        // showError then checks for an expired login.
                        showError(LOADING_ERROR , getErrorMessage(e.statusCode))
                    }
                }
                catch (ste: SocketTimeoutException) {
                    uiThread {
                        // A socket timeout has no HTTP status, so ERROR_SOCKET_TIMEOUT is passed
                        // to getErrorMessage in its place.
                        showError(LOADING_ERROR, getErrorMessage(ERROR_SOCKET_TIMEOUT))
                    }
                }
                catch (e: Exception) {
                    uiThread {
                        showError("$LOADING_ERROR ${e.localizedMessage}", getErrorMessage(0))
                    }
                }
            } finally {
                // Clears the touch block even after an error, so the retry and logout buttons can
                // be tapped.
                uiThread { showLoading(false) }
            }
        }
    }
    fun showError(prefix: String, message: String) {
        // Exact text match, so it depends on getErrorMessage returning this string for an expired
        // session.
        when (message) {
            "Login expired." -> {
                kickToLogin(this)
            }
            else -> {
                findViewById<TextView>(R.id.errorText).text = "$prefix\n$message"
                findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
                findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
                findViewById<TextView>(R.id.errorPrefix).visibility = View.VISIBLE

            }
        }
    }

    // With isRetry set to false, the loading text stays hidden, but the spinner still shows and
    // touches are still blocked.
    fun showLoading(show: Boolean, isRetry: Boolean = true) {
        if (show) {
            if (isRetry) findViewById<TextView>(R.id.loadingText).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.VISIBLE
            // While this flag is set, the window ignores all taps, which prevents a second fetch
            // or navigation during a request.
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        else {
            // Hides the text whatever isRetry was when loading was shown.
            findViewById<TextView>(R.id.loadingText).setVisibility(View.GONE)
            findViewById<ProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

    }

    // Reuses the error text view and retry button but leaves errorPrefix hidden.
    fun displayNoOrders() {
        findViewById<TextView>(R.id.errorText).text = this.resources.getString(R.string.loading_no_orders)
        findViewById<Button>(R.id.retryButton).visibility = View.VISIBLE
        findViewById<TextView>(R.id.errorText).visibility = View.VISIBLE
    }

    fun displayNavigationDrawer(orders: Array<OrderInfo>) {
        val navigationDrawerIntent = Intent(baseContext, NavigationDrawerActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK empties the back stack, so pressing back from the
        // drawer cannot return to this screen.
        navigationDrawerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        navigationDrawerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The orders are passed under the key "ORDERS", and the drawer must read them with that
        // same key.
        navigationDrawerIntent.putExtra("ORDERS", orders as Serializable)
        startActivity(navigationDrawerIntent)
    }


    /**
     * Starts another API GET request to try and fetch data again
     *
     * @param view - retryButton
     */
    fun retryGetOrder(view: View) {
        // Hides the previous error views before fetching again, so stale text does not stay
        // visible alongside the spinner.
        findViewById<Button>(R.id.retryButton).visibility = View.GONE
        findViewById<TextView>(R.id.errorText).visibility = View.GONE
        findViewById<TextView>(R.id.errorPrefix).visibility = View.GONE
        getOrderInfo()
    }

    /**
     * Direct the user to the Login Screen upon pressing the logout button
     *
     * @param view - logoutButton
     */

    fun logoutButtonPressed(view: View) {
        kickToLogin(this)
    }

    /**
     * Called when the user clicks the Place Order button
     */
    fun placeOrder(view: View) {
        // Blocks touches while the order-creation screen starts; onResume lifts the block when the
        // user comes back.
        showLoading(true, false)
        startActivity(OrderInformationIntent())
    }

    /**
     * Hides the loading views when the activity resumes
     */
    override fun onResume() {
        // Resets the spinner and touch block whenever the screen returns to the foreground, for
        // example after placeOrder.
        showLoading(false)
        super.onResume()

    }
}
