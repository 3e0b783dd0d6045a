/*
 * Pairs a name with an order header label, both stored as plain strings.
 */
package com.calsatro.purchase.ui.orders.orderdata

class OrdersHeader (val name: String, val ordersheader: String)
