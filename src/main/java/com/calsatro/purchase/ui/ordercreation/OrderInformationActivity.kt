/*
 * Offers a choice of three order types and starts order creation for the chosen one once the
 * user's details are fetched. Each button shows the spinner and blocks touches, records its type
 * in orderType, then calls fetchUser. fetchUser builds a bearer header and passes it to the
 * presenter. The presenter was given this activity as its view in onCreate, so it can answer
 * through showLoading, showError or either startOrderCreation overload. Those overloads read
 * orderType, so a button must have set it first.
 */
package com.calsatro.purchase.ui.ordercreation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.ordercreation.presenter.OrderInformationPresenter
import com.calsatro.purchase.ui.ordercreation.view.OrderInformationView
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import io.swagger.client.models.UserInfo

/**
 * These three values are what orderType holds and what is passed on to OrderCreationIntent.
 */
const val APPRAISAL_ORDER = "appraisal"
const val FULL_ORDER = "full"
const val PRELIM_ORDER = "prelim"

@Suppress("ObjectLiteralToLambda")
class OrderInformationActivity : AppCompatActivity(),
    OrderInformationView {

    val presenter = OrderInformationPresenter()
    /**
     * Set by each button just before fetchUser(), so both startOrderCreation overloads launch the
     * last type chosen. Reading it before any button is tapped throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_information)

        // Attached before any listener exists, so the presenter already has a view when getUser is
        // first called.
        presenter.attachView(this)

        findViewById<FrameLayout>(R.id.prelim_title_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Blocking touches before the request means a second tap cannot overwrite
                // orderType while the first fetch is still running.
                showLoading(true)
                orderType = PRELIM_ORDER
                fetchUser()
            }
        })

        findViewById<FrameLayout>(R.id.full_title_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading(true)
                orderType = FULL_ORDER
                fetchUser()
            }
        })

        findViewById<FrameLayout>(R.id.appraisal_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading(true)
                orderType = APPRAISAL_ORDER
                fetchUser()
            }
        })
    }

    fun fetchUser() {
        // The header is the bearer_prefix string resource followed directly by the token header,
        // with no separator added here.
        val authHeader = resources.getString(R.string.bearer_prefix) +
                TSOAuthSingleton.sharedInstance(this).authorizationHeader()

        presenter.getUser(
            authHeader
        )
    }

    override fun onResume() {
        super.onResume()

        // The activity returns to the foreground with the spinner hidden and touches enabled, even
        // if a fetch left them blocked.
        showLoading(show = false)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            // With FLAG_NOT_TOUCHABLE set, the window ignores all touches until the else branch
            // clears it.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun showError(prefix: String, message: String) {
        // Only this exact text sends the user to login; any other message, including a near match,
        // shows an alert with the prefix.
        if (message == "Login expired.") {
            kickToLogin(this)
        } else {
            getErrorAlert(
                AlertDialog.Builder(this, R.style.AlertStyle),
                prefix,
                message
            ).show()
        }
    }

    override fun startOrderCreation() {
        startActivity(
            OrderCreationIntent(
                orderType
            )
        )
    }

    /**
     * Unlike the overload above, this one passes the fetched UserInfo into the order creation
     * intent.
     */
    override fun startOrderCreation(userDetail: UserInfo) {
        startActivity(
            OrderCreationIntent(
                orderType,
                userDetail
            )
        )
    }
}

fun Context.OrderInformationIntent() =
    Intent(this,
        OrderInformationActivity::class.java
    ).apply {
        // With NO_HISTORY, this screen leaves the back stack once the user moves on, so pressing
        // back later skips it.
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }
