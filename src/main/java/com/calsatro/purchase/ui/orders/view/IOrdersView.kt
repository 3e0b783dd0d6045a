/*
 * Callback the orders presenter uses to deliver the fetched orders.
 */
package com.calsatro.purchase.ui.orders.view

import com.calsatro.purchase.ui.IView
import io.swagger.client.models.OrderInfo

interface IOrdersView : IView {
    fun addOrdersToList(orders: Array<OrderInfo>)
}
