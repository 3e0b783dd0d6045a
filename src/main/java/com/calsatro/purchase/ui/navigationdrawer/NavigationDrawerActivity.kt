/*
 * Hosts the signed-in screens: it reads the orders array from its launch intent and builds a
 * navigation drawer whose entries either swap fragments into the content frame, open feedback or
 * an external preferences link, or log out. The preferences link is cached in shared preferences,
 * and a fresh one is requested through the presenter with a bearer token built from the OAuth
 * singleton's authorization header; setPreferenceLink stores each new value in both the field and
 * the preferences. currentFragment records which screen is shown, so a back press returns to the
 * orders list before it offers to close the app. onCreate must fill mOrders before building the
 * drawer, and must build the drawer before the first selectItem call.
 */
package com.calsatro.purchase.ui.navigationdrawer

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.calsatro.purchase.R
import com.calsatro.purchase.legal.LegalFragment
import com.calsatro.purchase.ui.feedback.FeedbackIntent
import com.calsatro.purchase.ui.navigationdrawer.view.NavigationDrawerView
import com.calsatro.purchase.ui.orderdetails.OrderDetailsFragment
import com.calsatro.purchase.ui.orders.OrdersFragment
import com.calsatro.purchase.ui.orders.orderdata.OrdersData
import com.calsatro.purchase.ui.support.SupportFragment
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.dynatrace.android.callback.Callback
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.torlerex.libraries.tsfirebaselib.TSFirebase

import io.swagger.client.models.OrderInfo

/**
 * Passed to the presenter through attachView in onCreate; setPreferenceLink, showLoading and
 * showError are its NavigationDrawerView callbacks.
 */
class NavigationDrawerActivity : AppCompatActivity(), NavigationDrawerView {

    private lateinit var mDrawer: Drawer
    private lateinit var mOrders: Array<OrderInfo>
    private lateinit var preferenceLink: String
    /**
     * Holds one of the position constants, not a fragment. selectItem and
     * setCurrentFragmentOrderDetail change it, and only onBackPressed reads it.
     */
    private var currentFragment = ALL_PROPERTIES_POSITION

    /**
     * Gives other code read access to the drawer; reading it before onCreate has run throws,
     * because mDrawer is lateinit.
     */
    val drawer get() = mDrawer

    val presenter = NavigationDrawerPresenter()
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        presenter.attachView(this)
        findViewById<Toolbar>(R.id.toolbar).setTitle("")
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        sharedPreferences = getSharedPreferences("User info", Context.MODE_PRIVATE)
        // getString falls back to "" when the key is absent, so the !! does not throw, and the
        // link saved by the last setPreferenceLink can be used before any new value arrives.
        preferenceLink = sharedPreferences.getString(PREFERENCE_LINK_STORAGE, "")!!
        // The prefix resource is joined directly to the authorization header with no separator, so
        // any space must be part of the resource string.
        val bearerToken =
            resources.getString(R.string.bearer_prefix) +
                    TSOAuthSingleton.sharedInstance(applicationContext).authorizationHeader()
        presenter.getPreferenceLink(bearerToken)

        // The cast is unchecked; an intent built without the ORDERS extra gives null here, and
        // casting null to this non-null type throws.
        mOrders = this.intent.getSerializableExtra(ORDERS) as Array<OrderInfo>
        // Runs after mOrders is set, because makeHomeItem reads its size and first element.
        mDrawer = initLeftNavigationMenu(findViewById(R.id.toolbar), savedInstanceState)
        // Runs after mDrawer is assigned, because selectItem closes the drawer and would hit an
        // uninitialized lateinit otherwise.
        selectItem(ALL_PROPERTIES_POSITION, supportFragmentManager, findViewById(R.id.toolbar), this)
    }

    /**
     * The position constants line up with the order of the items passed to addDrawerItems when
     * counted from 1: home 1, divider 2, support 3, legal 4. withSavedInstance restores the
     * drawer's own state after recreation.
     */
    private fun initLeftNavigationMenu(toolbar: Toolbar, savedInstanceState: Bundle?): Drawer {
        val headerResult = AccountHeaderBuilder()
            .withActivity(this)
            .withHeaderBackground(R.drawable.calsatro_logo_on_indigo)
            .build()
        val homeItem = makeHomeItem(mOrders.size)
        val legalItem = makeLegalItem()
        val supportItem = makeSupportItem()
        val feedbackItem = makeFeedbackItem()
        val preferenceItem = makePreferenceItem()
        val logoutItem = makeLogoutItem()

        return DrawerBuilder()
            .withAccountHeader(headerResult)
            .withActivity(this)
            .withToolbar(toolbar)
            .withDisplayBelowStatusBar(true)
            .withTranslucentStatusBar(false)
            .withCloseOnClick(true) // Close each time a drawer is clicked
            .addDrawerItems(
                homeItem,
                DividerDrawerItem(),
                supportItem,
                legalItem,
                feedbackItem,
                preferenceItem,
                logoutItem
            )
            .withSavedInstance(savedInstanceState)
            .build()
    }

    override fun onBackPressed() {
        if (mDrawer.isDrawerOpen) {
            mDrawer.closeDrawer()
        } else {
            // The order-detail state set by setCurrentFragmentOrderDetail also lands here, so
            // backing out of details reloads the orders list instead of showing the close dialog.
            if (currentFragment != ALL_PROPERTIES_POSITION) {
                selectItem(ALL_PROPERTIES_POSITION, supportFragmentManager, findViewById(R.id.toolbar), this)
            } else {
                val builder = AlertDialog.Builder(this, R.style.AlertStyle)
                builder.setTitle(R.string.close_app)
                // Only the confirm button leaves: it finishes the activity, even when an order's
                // details are still on the back stack.
                builder.setPositiveButton(R.string.close_button) { _: DialogInterface, _: Int -> finish()}
                builder.setNegativeButton(R.string.cancel_button, null)
                builder.create().show()
            }
        }
    }

    /**
     * Maps a position to a fresh fragment: 1 gives the orders list, 3 support and 4 legal. Any
     * other value leaves fragment null, so a toast is shown and both currentFragment and the
     * screen stay as they were.
     */
    private fun selectItem(position: Int, fragmentManager: FragmentManager, toolbar: Toolbar, context: Context) {
        var fragment: Fragment? = null

        when (position) {
            ALL_PROPERTIES_POSITION -> fragment = OrdersFragment.newInstance(mOrders)
            SUPPORT_POSITION -> fragment = SupportFragment()
            LEGAL_POSITION -> fragment = LegalFragment()
        }
        val bundle = Bundle()
        if (mOrders.size == 1) {
            val order = OrdersData(mOrders, "").items[0]
            bundle.putSerializable("Order", order)
        } else {
            bundle.putSerializable("Orders", mOrders)
        }

        if (fragment != null) {
            currentFragment = position
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit()
            // The title is chosen by matching the fragment's exact class; a class not listed keeps
            // the previous title.
            when (fragment.javaClass) {
                OrdersFragment::class.java -> toolbar.title = "Orders"
                OrderDetailsFragment::class.java -> toolbar.title = "Orders Details"
                SupportFragment::class.java -> toolbar.title = "Support"
                LegalFragment::class.java -> toolbar.title = "Legal"
            }
            // Closes the drawer for every successful switch, including the calls from onCreate and
            // onBackPressed, where it is already closed.
            mDrawer.closeDrawer()
        } else {
            Toast.makeText(context, "This screen is currently unavailable", Toast.LENGTH_SHORT).show()
        }
    }

    fun updateTitle(title: String) {
        findViewById<Toolbar>(R.id.toolbar).title = title
    }

    /**
     * Lets code that shows order details record that state, so that the next back press goes to
     * the orders list.
     */
    fun setCurrentFragmentOrderDetail() {
        currentFragment = ORDER_DETAIL_POSITION
    }

    /**
     * apply writes the preferences in the background, so the next onCreate starts from this link.
     */
    override fun setPreferenceLink(link: String) {
        preferenceLink = link
        sharedPreferences
            .edit()
            .putString(PREFERENCE_LINK_STORAGE, link)
            .apply()
    }

    /**
     * Loading state is ignored; no indicator is shown.
     */
    override fun showLoading(show: Boolean) {
    }

    override fun showError(prefix: String, message: String) {
        // Only this exact message sends the user back to login; every other message, including the
        // one from retryGetPreferenceLink, becomes an alert.
        if (message == "Login expired.") {
            kickToLogin(this)
        } else {
            getErrorAlert(AlertDialog.Builder(this, R.style.AlertStyle), prefix, message).show()
        }
    }

    fun makeHomeItem(orderCount: Int): PrimaryDrawerItem {
        var homeItem = PrimaryDrawerItem()
            .withIdentifier(MENU_IDENTIFIER_ALL_PROPERTIES)
            .withName(R.string.home_item)
            .withIcon(R.drawable.ic_residential)
            .withIconTintingEnabled(true)
            .withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { _, position, _ ->
                selectItem(position, supportFragmentManager, findViewById(R.id.toolbar), this)
                true
            })

        // A single order shows its address instead of the home entry
        if (orderCount == 1) {
            // mOrders[0] is only read in this branch, when the caller passed a count of 1, as
            // initLeftNavigationMenu does with mOrders.size. The new item keeps the first item's
            // click listener, so it still opens the orders list; only its identifier and label
            // differ.
            homeItem = PrimaryDrawerItem()
                .withIdentifier(MENU_IDENTIFIER_DYNAMIC_PROPERTY)
                .withName(mOrders[0].propertyAddressLine1)
                .withIcon(R.drawable.ic_residential)
                .withIconTintingEnabled(true)
                .withOnDrawerItemClickListener(homeItem.onDrawerItemClickListener)
        }

        return homeItem
    }

    fun makeLegalItem(): PrimaryDrawerItem {
        return PrimaryDrawerItem()
            .withIdentifier(MENU_IDENTIFIER_LEGAL)
            .withName(R.string.legal_item)
            .withIcon(R.drawable.ic_attorney)
            .withIconTintingEnabled(true)
            .withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { view, position, drawerItem ->
                TSFirebase.logEventForAnalytics(FirebaseConstants.leftMenuLegalTapped, "")
                selectItem(position, supportFragmentManager, findViewById(R.id.toolbar), this)
                true
            })
    }

    fun makeSupportItem(): PrimaryDrawerItem {
        return PrimaryDrawerItem()
            .withIdentifier(MENU_IDENTIFIER_HELP)
            .withName(R.string.support_item)
            .withIcon(R.drawable.ic_question)
            .withIconTintingEnabled(true)
            .withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { view, position, drawerItem ->
                TSFirebase.logEventForAnalytics(FirebaseConstants.leftMenuSupportTapped, "")
                selectItem(position, supportFragmentManager, findViewById(R.id.toolbar), this)
                true
            })
    }

    fun makeFeedbackItem(): PrimaryDrawerItem {
        return PrimaryDrawerItem()
            .withIdentifier(MENU_IDENTIFIER_FEEDBACK)
            .withName(R.string.feedback_item)
            .withIcon(R.drawable.ic_survey_icon_3)
            .withIconTintingEnabled(true)
            .withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { view, position, drawerItem ->
                mDrawer.closeDrawer()
                TSFirebase.logEventForAnalytics(FirebaseConstants.leftMenuFeedbackTapped, "")
                startActivity(FeedbackIntent())
                true
            })
    }

    fun makePreferenceItem(): PrimaryDrawerItem {
        return PrimaryDrawerItem()
            .withIdentifier(MENU_IDENTIFIER_COMMUNICATION_PREFERENCES)
            .withName(R.string.communication_item)
            .withIcon(R.drawable.ic_preference_icon)
            .withIconTintingEnabled(true)
            .withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { view, position, drawerItem ->
                if (preferenceLink.isBlank() || preferenceLink == "No Content") {
                    retryGetPreferenceLink()
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(preferenceLink))
                        startActivity(intent)
                    } catch (exception: ActivityNotFoundException) {
                        retryGetPreferenceLink()
                    }
                }
            true
        })
    }

    /**
     * Shows the "Unable to open preferences. Please try again." alert, then asks the presenter
     * again with a freshly built bearer token, exactly as onCreate does.
     */
    fun retryGetPreferenceLink() {
        showError("Unable to open preferences. ", "Please try again.")
        val bearerToken =
            resources.getString(R.string.bearer_prefix) +
                    TSOAuthSingleton.sharedInstance(applicationContext).authorizationHeader()
        presenter.getPreferenceLink(bearerToken)
    }

    fun makeLogoutItem(): PrimaryDrawerItem {
        return PrimaryDrawerItem()
            .withIdentifier(MENU_IDENTIFIER_LOGOUT)
            .withName(R.string.log_out_item)
            .withIcon(R.drawable.ic_cancel)
            .withIconTintingEnabled(true)
            .withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { view, position, drawerItem ->
                TSFirebase.logEventForAnalytics(FirebaseConstants.leftMenuLogoutTapped, "")
                // The OAuth session is ended before the move to login, so the login screen does
                // not start with the old session still active.
                TSOAuthSingleton.sharedInstance(applicationContext).logout()
                kickToLogin(this)
                true
            })
    }

    /**
     * Returns the link currently held, which is the stored value until setPreferenceLink replaces
     * it.
     */
    fun getPreferenceLink(): String = preferenceLink

    /**
     * Each lifecycle override below calls the matching Callback hook first and then the superclass
     * method.
     */
    override fun onDestroy() {
        Callback.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        Callback.onPause(this)
        super.onPause()
    }

    override fun onPostCreate(bundle: Bundle?) {
        Callback.onPostCreate(this)
        super.onPostCreate(bundle)
    }

    override fun onPostResume() {
        Callback.onPostResume(this)
        super.onPostResume()
    }

    override fun onRestart() {
        Callback.onRestart(this)
        super.onRestart()
    }

    override fun onResume() {
        Callback.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        Callback.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        Callback.onStop(this)
        super.onStop()
    }
}

/**
 * Positions compared with the drawer's click position in selectItem and stored in currentFragment.
 */
private const val ALL_PROPERTIES_POSITION = 1
private const val ORDER_DETAIL_POSITION = 2
private const val SUPPORT_POSITION = 3
private const val LEGAL_POSITION = 4
private const val FEEDBACK_POSITION = 5
private const val MENU_IDENTIFIER_SETTING = 6L
/**
 * Identifiers given to the drawer items through withIdentifier; they are separate from the
 * positions above.
 */
private const val MENU_IDENTIFIER_ALL_PROPERTIES = 1L
private const val MENU_IDENTIFIER_DYNAMIC_PROPERTY = 2L
/**
 * Extra key shared by navigationDrawerIntent, which writes the orders, and onCreate, which reads
 * them back with getSerializableExtra.
 */
private const val ORDERS = "ORDERS"


private const val MENU_IDENTIFIER_HELP = 7L
private const val MENU_IDENTIFIER_FEEDBACK = 9L
private const val MENU_IDENTIFIER_COMMUNICATION_PREFERENCES = 10L
private const val MENU_IDENTIFIER_LEGAL = 5L
private const val MENU_IDENTIFIER_LOGOUT = 8L

/**
 * Shared-preferences key read in onCreate and written by setPreferenceLink.
 */
private const val PREFERENCE_LINK_STORAGE = "preferenceLink"

/**
 * A helper function to create an intent to start this activity from another activity
 */
fun Context.navigationDrawerIntent(orders: Array<OrderInfo>) =
        Intent(this, NavigationDrawerActivity::class.java).putExtra(ORDERS, orders)
