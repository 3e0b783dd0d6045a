/*
 * Shows the orders passed in the fragment arguments, split into active (not completed) and
 * inactive (completed) lists, with two buttons switching which list the RecyclerView shows.
 * newInstance stores an OrderInfo array under ORDERS_ARG, and onActivityCreated wires the buttons
 * and hands that array to addOrdersToList, which converts it through OrdersData, partitions it by
 * isCompleted and opens the active tab. Each tab switch builds a fresh OrderAdapter and restyles
 * both buttons. The order-creation button turns on the loading state, which blocks touches on the
 * whole activity window, and onResume turns it off again.
 */
package com.calsatro.purchase.ui.orders

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.adapters.OrderAdapter
import com.calsatro.purchase.ui.ordercreation.OrderInformationIntent
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.ui.orders.orderdata.OrdersData
import com.calsatro.purchase.ui.orders.view.IOrdersView
import com.calsatro.purchase.util.getErrorAlert
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.inflate
import com.calsatro.purchase.util.kickToLogin
import com.torlerex.libraries.tsfirebaselib.TSFirebase

import io.swagger.client.models.OrderInfo

/**
 * This class represents the fragment for displaying the orders list.
 */
class OrdersFragment : Fragment(), IOrdersView {

    /**
     * Both lists stay empty until addOrdersToList runs, and they are replaced, not appended to, on
     * each call.
     */
    private var activeOrders = listOf<Order>()
    private var inactiveOrders = listOf<Order>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With a null container the safe call yields null, so no view is created.
        return container?.inflate(R.layout.fragment_orders)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A span count of 1 lays the grid out as a single column.
        val gridLayoutManager = GridLayoutManager(
            activity,
            1
        )

        requireView().findViewById<RecyclerView>(R.id.orders_list).layoutManager = gridLayoutManager

        requireView().findViewById<Button>(R.id.btn_active).setOnClickListener { showActiveOrders() }

        requireView().findViewById<Button>(R.id.btn_inactive).setOnClickListener { showInactiveOrders() }

        // The arguments are only set by newInstance; without them the fragment throws here, after
        // the tab buttons already have listeners.
        if (arguments == null){
            throw UnsupportedOperationException("Must pass an order in the arguments.")
        }

        requireView().findViewById<Button>(R.id.order_creation_button)
            .setOnClickListener { _ ->
                showLoading(true)
                startActivity(activity?.OrderInformationIntent())
        }
        // The array stored by newInstance is read back with a cast and becomes the source of both
        // lists.
        addOrdersToList(requireArguments().getSerializable(ORDERS_ARG) as Array<OrderInfo>)
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first display, when nothing is loading, so clearing the flag and
        // hiding the bar are then no-ops in effect.
        showLoading(false)
    }

    private fun setMapAdapterWithListeners(items: List<Order>) {
        // The fragment must be attached here, since fragmentManager is force-unwrapped.
        val adapter = OrderAdapter(items, requireContext(), fragmentManager!!)
        requireView().findViewById<RecyclerView>(R.id.orders_list)?.adapter = adapter
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            // Passing the same value as flag and mask sets only FLAG_NOT_TOUCHABLE and leaves the
            // window's other flags unchanged.
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            requireActivity().window
                .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Adds items to the recycler view.
     *
     * This also categorizes the items into two separate lists based on order status.
     *
     * @param orders The items to be added to the recycler view.
     */
    override fun addOrdersToList(orders: Array<OrderInfo>) {
        TSFirebase.logEventForAnalytics(FirebaseConstants.ordersInitialLoaded, "")
        val items = OrdersData(orders, "").items

        // The two filters are complements, so each item lands in exactly one list; for three
        // orders with one completed, active gets two and inactive gets one.
        activeOrders = items.filter { item ->
            !item.isCompleted
        }

        inactiveOrders = items.filter { item ->
            item.isCompleted
        }

        // Every load resets the view to the active tab, whichever tab was selected before.
        showActiveOrders()
    }

    /**
     * Shows an alert box on an error.
     *
     * @param prefix The title text to be displayed.
     * @param message The text to be displayed.
     */
    override fun showError(prefix: String, message: String) {
        // Only an exact match sends the user to login; any other text, even one differing in case,
        // shows an alert.
        if (message == "Login expired."){
            kickToLogin(requireContext())
        }else{
            getErrorAlert(AlertDialog.Builder(activity, R.style.AlertStyle), prefix, message).show()
        }
    }

    fun showActiveOrders(){
        setMapAdapterWithListeners(activeOrders)

        // Both buttons get the same indigo text, so only the background drawable marks the
        // selected tab.
        requireView().findViewById<Button>(R.id.btn_active)
            .setBackgroundResource(R.drawable.border_button_selected)
        requireView().findViewById<Button>(R.id.btn_active)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))

        requireView().findViewById<Button>(R.id.btn_inactive)
            .setBackgroundResource(R.drawable.border_button_unselected)
        requireView().findViewById<Button>(R.id.btn_inactive)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))

        if (activeOrders.isEmpty()){
            showEmptyOrderMessage(NO_ACTIVE_ORDERS)
        } else{
            hideEmptyOrderMessage()
        }
    }

    fun showInactiveOrders(){
        setMapAdapterWithListeners(inactiveOrders)

        requireView().findViewById<Button>(R.id.btn_inactive)
            .setBackgroundResource(R.drawable.border_button_selected)
        requireView().findViewById<Button>(R.id.btn_inactive)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))

        requireView().findViewById<Button>(R.id.btn_active)
            .setBackgroundResource(R.drawable.border_button_unselected)
        requireView().findViewById<Button>(R.id.btn_active)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.indigo))
        // The empty message is shown or hidden after the adapter is set, so it always matches the
        // list now displayed.
        if (inactiveOrders.isEmpty()){
            showEmptyOrderMessage(NO_INACTIVE_ORDERS)
        } else{
            hideEmptyOrderMessage()
        }
    }

    /**
     * One TextView serves both tabs, so its text is overwritten on each call.
     */
    fun showEmptyOrderMessage(message: String){
        requireView().findViewById<TextView>(R.id.empty_order_message).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.empty_order_message).text = message    }

    fun hideEmptyOrderMessage(){
        requireView().findViewById<TextView>(R.id.empty_order_message).visibility = View.GONE    }

    fun findOrder(orderId: String): OrderInfo {
        // This searches the full argument array, not the filtered lists, so completed orders are
        // found too.
        val orders = requireArguments().getSerializable(ORDERS_ARG) as Array<OrderInfo>

        val order: OrderInfo? = orders.firstOrNull { order ->
            order.orderDetailId == orderId
        }
        // Falls back to the first order when none matches
        return order ?: orders[0]
    }

    companion object {
        /**
         * The array travels in the Bundle, so it is restored with the fragment's arguments when
         * the fragment is recreated.
         */
        fun newInstance(orders: Array<OrderInfo>) = OrdersFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ORDERS_ARG, orders)
            }
        }
    }
}

/**
 * newInstance, onActivityCreated and findOrder share this key.
 */
private const val ORDERS_ARG = "orders"
private const val NO_ACTIVE_ORDERS = "You have no active orders with Calsatro."
private const val NO_INACTIVE_ORDERS = "You have no inactive orders with Calsatro."
private const val ORDER_ERROR = "The property you selected was invalid. Please select a different property or try " +
        "again later."
