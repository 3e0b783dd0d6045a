/*
 * Lists Order entries as cards that show the address, the order id and the closing date, with a
 * header label chosen from the order's state. Tapping a card opens an OrderDetailsFragment in
 * content_frame, carrying the Order as a Serializable argument under the key "Order". The switch
 * is added to the back stack, so Back returns to the list.
 */
package com.calsatro.purchase.ui.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.orderdetails.OrderDetailsFragment
import com.calsatro.purchase.ui.orders.orderdata.Order

class OrderAdapter(
    private val orderList: List<Order>,
    private val mContext: Context,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val propertyAddress: TextView = itemView.findViewById(R.id.property_address)
        val orderId: TextView = itemView.findViewById(R.id.order_id)
        val closingDate: TextView = itemView.findViewById(R.id.closing_date)
        val closingDateHeader: TextView = itemView.findViewById(R.id.closing_date_header)
        val orderView: CardView = itemView.findViewById(R.id.order)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.propertyAddress.text = orderList[position].propertyAddress
        holder.orderId.text = orderList[position].orderId
        holder.closingDate.text = orderList[position].closingDateTime
        // Completed takes priority over anticipated: an order that is both gets the completed
        // label. Only an order that is neither completed nor anticipated gets the scheduled label.
        if (orderList[position].isCompleted) {
            holder.closingDateHeader.text = mContext.getString(R.string.closing_date_completed)
        } else {
            if (orderList[position].isAnticipated) {
                holder.closingDateHeader.text = mContext.getString(R.string.closing_date_anticipated)
            } else {
                holder.closingDateHeader.text = mContext.getString(R.string.closing_date_scheduled)
            }
        }
        holder.orderView.setOnClickListener {
            val bundle = Bundle()
            // The details screen has to read the argument with this same "Order" key.
            bundle.putSerializable("Order", orderList[position])
            val orderDetailsFragment = OrderDetailsFragment()
            orderDetailsFragment.arguments = bundle

            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.content_frame, orderDetailsFragment)
            // Passing null gives the back-stack entry no name. Adding the entry lets Back undo the
            // replace and show the order list again.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun getItemCount() = orderList.size
}
