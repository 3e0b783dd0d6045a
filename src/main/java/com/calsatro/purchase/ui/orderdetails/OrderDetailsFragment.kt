/*
 * Shows one order's details as four pages (tasks, documents, contacts, updates) in a view pager
 * driven by a bottom navigation bar. The order is put into the fragment's arguments by
 * newInstance, and onActivityCreated reads it back, builds the pager adapter and then wires the
 * tabs. Selecting a tab moves the pager and sets the host activity's title. The host must be a
 * NavigationDrawerActivity, since it is cast to that type in several places. Each resume asks
 * ARVersionManager whether the app needs an update and shows an alert if it does.
 */
package com.calsatro.purchase.ui.orderdetails

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.calsatro.arversionmanager.ARVersionManager
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.ui.splash.ONE_HOUR
import com.calsatro.purchase.util.getVersionAlert
import com.calsatro.purchase.util.getVersionPath
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager

/**
 * The tab indices must match both the order in which configureBottomNavigation adds items and the
 * adapter's page order.
 */
private const val TASKS_POSITION = 0

private const val DOCUMENTS_POSITION = 1

private const val CONTACTS_POSITION = 2

private const val UPDATES_POSITION = 3

/**
 * Bundle key that newInstance writes the order under and onActivityCreated reads it from.
 */
const val ORDER_ARG = "Order"

/**
 * Three pages on each side of the current one stay alive, so all four pages are kept: from tab 0,
 * pages 1 to 3 are in range, and from tab 3, pages 0 to 2 are.
 */
private const val OFFSCREEN_PAGE_LIMIT = 3

class OrderDetailsFragment : Fragment() {
    /**
     * Set from the arguments in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOrder: Order
    private lateinit var adapter: OrderDetailsViewPagerAdaptor
    /**
     * Mirrors the adapter's primary page and stays null until the pager has called setPrimaryItem.
     */
    private var currentFragment: Fragment? = null
    /**
     * Assigned in onActivityCreated and read by onResume to build the version manager.
     */
    lateinit var sharedPreferences:SharedPreferences

    companion object {
        /**
         * The order travels through putSerializable, so it must be Serializable.
         */
        fun newInstance(order: Order): OrderDetailsFragment {
            val bundle = Bundle()
            bundle.putSerializable(ORDER_ARG, order)
            val fragment = OrderDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val navigationDrawerActivity = activity as NavigationDrawerActivity
        navigationDrawerActivity.setCurrentFragmentOrderDetail()
        // If getPreferences returns null, the method returns here, so the order is not read and
        // neither the pager nor the tabs are set up.
        navigationDrawerActivity.getPreferences(Context.MODE_PRIVATE)?.let { sharedPreferences = it }?:return
        if (arguments == null) {
            throw UnsupportedOperationException("Must pass an order in the arguments.")
        }
        mOrder = arguments!!.getSerializable(ORDER_ARG) as Order

        // configureViewPager must run first, because it reads mOrder and creates the adapter that
        // onTabSelected uses.
        configureViewPager()
        configureBottomNavigation()
    }

    fun configureViewPager() {
        view!!.findViewById<AHBottomNavigationViewPager>(R.id.view_pager)
            .offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        // childFragmentManager nests the page fragments inside this fragment.
        this.adapter = OrderDetailsViewPagerAdaptor(childFragmentManager, mOrder)
        view!!.findViewById<AHBottomNavigationViewPager>(R.id.view_pager).adapter = adapter
        // This is probably still null here, because the adapter only sets it in setPrimaryItem;
        // onTabSelected fills it later.
        currentFragment = adapter.currentFragment
    }

    fun configureBottomNavigation() {
        val tasks = AHBottomNavigationItem("Tasks", R.drawable.ic_closing)
        val documents = AHBottomNavigationItem("Documents", R.drawable.ic_document)
        val contacts = AHBottomNavigationItem("Contacts", R.drawable.ic_clients)
        val updates = AHBottomNavigationItem("Updates", R.drawable.ic_message)

        // The items are added in the same order as the position constants.
        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).addItem(tasks)
        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).addItem(documents)
        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).addItem(contacts)
        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).addItem(updates)

        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setDefaultBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.white
            )
        )

        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).accentColor =
            ContextCompat.getColor(context!!, R.color.indigo)
        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).titleState =
            AHBottomNavigation.TitleState.ALWAYS_SHOW

        // Delegates to the fragment's onTabSelected so that all tab handling lives in one method.
        view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setOnTabSelectedListener(object :
            AHBottomNavigation.OnTabSelectedListener {
            override fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {
                return this@OrderDetailsFragment.onTabSelected(position, wasSelected)
            }
        })
    }

    /**
     * wasSelected is true when the current tab is tapped again, and then neither the page nor the
     * title changes. Always returns true.
     */
    fun onTabSelected(position: Int, wasSelected: Boolean): Boolean {

        if (position == UPDATES_POSITION) {
            // Selecting Updates clears that tab's notification badge by setting empty text.
            view!!.findViewById<AHBottomNavigation>(R.id.bottom_navigation).setNotification(
                "",
                UPDATES_POSITION
            )
        }

        if (currentFragment == null) {
            currentFragment = adapter.currentFragment
        }

        if (!wasSelected) {
            // Passing false jumps straight to the page without a smooth scroll.
            view!!.findViewById<AHBottomNavigationViewPager>(R.id.view_pager)
                .setCurrentItem(position, false)

            // The title only changes once currentFragment is non-null. For example, if the adapter
            // has not yet set a primary page, both reads give null and the title stays as it was.
            currentFragment?.let {
                currentFragment = adapter.currentFragment
                val navigationDrawerActivity = activity as NavigationDrawerActivity

                // Positions outside 0 to 3 match no branch and leave the title unchanged.
                when (position) {
                    TASKS_POSITION -> navigationDrawerActivity.updateTitle("Tasks")
                    DOCUMENTS_POSITION ->  navigationDrawerActivity.updateTitle("Documents")
                    CONTACTS_POSITION -> navigationDrawerActivity.updateTitle("Contacts")
                    UPDATES_POSITION -> navigationDrawerActivity.updateTitle("Updates")
                }
            }
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        // Reads the installed versionCode from this app's own package info.
        val liveVersion: Int =
            activity!!.packageManager.getPackageInfo(activity!!.packageName, 0).versionCode
        val versionPath: String = getVersionPath()
        val manager = ARVersionManager(sharedPreferences)
        // Passes the live version, ONE_HOUR and the version path to the manager, and the callback
        // shows the alert only when shouldUpdate is true.
        manager.shouldAppNeedUpdate(liveVersion, ONE_HOUR, versionPath) { shouldUpdate: Boolean ->
            if (shouldUpdate) {
                val mDialogBuilder = getVersionAlert(activity!!)
                mDialogBuilder.create().show()
            }
        }

    }
}
