package com.calsatro.purchase.ui.navigationdrawer

import android.content.Context
import android.content.Intent
import io.swagger.client.models.OrderInfo

/**
 * Drawer positions start at 1.
 */
private const val ALL_PROPERTIES_POSITION = 1
private const val ORDER_DETAIL_POSITION = 2
private const val SUPPORT_POSITION = 3
private const val LEGAL_POSITION = 4
private const val FEEDBACK_POSITION = 5
private const val MENU_IDENTIFIER_SETTING = 6L
private const val MENU_IDENTIFIER_ALL_PROPERTIES = 1L
private const val MENU_IDENTIFIER_DYNAMIC_PROPERTY = 2L
/**
 * Intent extra key for the orders array; the receiving side must read it under this same key.
 */
private const val ORDERS = "ORDERS"


private const val MENU_IDENTIFIER_HELP = 7L
private const val MENU_IDENTIFIER_FEEDBACK = 9L
private const val MENU_IDENTIFIER_COMMUNICATION_PREFERENCES = 10L
private const val MENU_IDENTIFIER_LEGAL = 5L
private const val MENU_IDENTIFIER_LOGOUT = 8L

private const val PREFERENCE_LINK_STORAGE = "preferenceLink"

/**
 * A helper function to create an intent to start this activity from another activity
 */
fun Context.navigationDrawerIntent(orders: Array<OrderInfo>) =
        Intent(this, NavigationDrawerActivity::class.java).putExtra(ORDERS, orders)
