/*
 * Shows one order's updates as a list, loading them through UpdatePresenter and rendering them
 * through the IUpdateView callbacks. newInstance stores the Order in the arguments, and
 * onActivityCreated reads it back, fills in the header, attaches the presenter and starts the
 * first load. Pull-to-refresh on either layout repeats that load. Results are sorted, wrapped in
 * UpdateData and given to a fresh adapter, and showEmptyUpdateView switches between the list and
 * an empty page that has its own refresh layout. The presenter is detached in onDestroyView so
 * that late results reach no view.
 */
package com.calsatro.purchase.ui.updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.adapters.UpdateAdapter
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.ui.updates.presenter.UpdatePresenter
import com.calsatro.purchase.ui.updates.updatedata.Update
import com.calsatro.purchase.ui.updates.updatedata.UpdateData
import com.calsatro.purchase.ui.updates.view.IUpdateView
import com.calsatro.purchase.util.initAddressOnClick
import com.calsatro.purchase.util.sortBadges
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.torlerex.libraries.tsfirebaselib.TSFirebase
import io.swagger.client.models.TaskInfo

class UpdatesFragment : Fragment(), IUpdateView {
    /**
     * Set only when arguments are present, yet every later use dereferences it with !!.
     */
    private var mOrder: Order? = null
    val presenter = UpdatePresenter()
    /**
     * Decides which analytics event populateUpdates logs. After the first load it becomes false,
     * so every later load counts as a refresh.
     */
    var isFirstTimeLoadMilestones = true

    /**Shows the order's address and closing date and loads its updates.*/
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.apply {
            // The arguments must hold an Order under "Order", because a missing entry makes this
            // non-null cast throw.
            mOrder = getSerializable("Order") as Order
            requireView().findViewById<TextView>(R.id.property_address).text = mOrder!!.addressLine1
            // The label reads as anticipated or scheduled depending on isAnticipated, and
            // headerDate follows it.
            val dateString = if (mOrder!!.isAnticipated) R.string.closing_date_anticipated else R.string.closing_date_scheduled
            requireView().findViewById<TextView>(R.id.closing_date).text = "${resources.getString(dateString)}: ${mOrder!!.headerDate}"

            // The view is attached before the first load so that the loading and result callbacks
            // have a target.
            presenter.attachView(this@UpdatesFragment)
            refreshUpdates()

            initAddressOnClick(requireView().findViewById<TextView>(R.id.property_address), requireContext(), mOrder!!.propertyAddress,requireContext().packageManager)
        }
        // A single-column grid, so updates stack vertically like a plain list.
        val layoutManager = GridLayoutManager(activity, 1)

        val recyclerView: RecyclerView = requireView().findViewById(R.id.update_list)
        recyclerView.layoutManager = layoutManager

        setRefreshListener()
    }

    /** Inflates the updates layout*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_updates, container, false)
    }

    /** Detaches the view, so that updates arriving later find none.*/
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.updatesProgressBar).visibility = View.VISIBLE
            // While loading, FLAG_NOT_TOUCHABLE blocks every touch on the host activity's window.
            // Touches stay blocked until showLoading(false) clears the flag.
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireView().findViewById<ProgressBar>(R.id.updatesProgressBar).visibility = View.GONE
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun showError(prefix: String, message: String) {
        // An exact match on this message sends the user to the login screen instead of showing an
        // error.
        if (message == "Login expired.") {
            kickToLogin(requireContext())
        } else {
            // Other errors go to the empty page with the pull-to-refresh hint appended. The prefix
            // is not shown.
            showEmptyUpdateView(true, message + resources.getString(R.string.pull_message))
        }
    }

    /** Fills the update list and shows the empty page if there are no updates*/
    override fun populateUpdates(updates: Array<TaskInfo>) {
        if (isFirstTimeLoadMilestones) {
            isFirstTimeLoadMilestones = false
            TSFirebase.logEventForAnalytics(FirebaseConstants.milestonesInitialLoaded, "")
        } else {
            TSFirebase.logEventForAnalytics(FirebaseConstants.milestonesRefreshLoaded, "")
        }
        // The list order is whatever sortBadges returns, not the server order.
        val sortedUpdates = sortBadges(updates)
        val updateWrapper = UpdateData(sortedUpdates)
        setMapAdapterWithListeners(updateWrapper.items)

        // Whether the empty page shows depends on UpdateData's items, not on the raw array.
        showEmptyUpdateView(updateWrapper.items.isEmpty(), resources.getString(R.string.no_update))
    }

    private fun setMapAdapterWithListeners(updates: List<Update>) {
        // Each load builds a new adapter instead of updating the old one.
        val adapter = UpdateAdapter(updates)

        requireView().findViewById<RecyclerView>(R.id.update_list)?.apply {
            this.adapter = adapter
        }
    }

    /**Reloads the updates when either the list or the empty view is pulled to refresh.
    **/
    private fun setRefreshListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshUpdates).setOnRefreshListener {
            // Clears the list's child views before reloading. The empty page's listener has no
            // list to clear.
            requireView().findViewById<RecyclerView>(R.id.update_list).removeAllViews()
            refreshUpdates()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyUpdates).setOnRefreshListener {
            refreshUpdates()
        }
    }

    private fun refreshUpdates(){
        // The bearer header is the string resource prefix followed by the OAuth singleton's
        // authorization header.
        val token = "${resources.getString(R.string.bearer_prefix)}${TSOAuthSingleton.sharedInstance(requireActivity())
            .authorizationHeader()}"
        // Requires both mOrder and its orderId to be non-null.
        presenter.getUpdateList(token, mOrder!!.orderId!!)
    }


    /**Stops refreshing and shows either the empty view with the message or the update list.*/
    fun showEmptyUpdateView(isEmpty: Boolean, message: String) {
        // Both spinners are stopped because a refresh may have started from either layout.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshUpdates).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyUpdates).isRefreshing = false

        if (isEmpty) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyUpdates).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshUpdates).visibility=View.GONE

            requireView().findViewById<TextView>(R.id.empty_update_message).text = message
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyUpdates).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshUpdates).visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(order: Order) =
            UpdatesFragment().apply {
                arguments = Bundle().apply { putSerializable("Order", order) }
            }
    }
}
