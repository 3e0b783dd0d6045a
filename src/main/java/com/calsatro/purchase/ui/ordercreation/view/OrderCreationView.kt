/*
 * View contract for showing a possibly null user and opening the order-request-sent screen.
 */
package com.calsatro.purchase.ui.ordercreation.view

import com.calsatro.purchase.ui.IView

import io.swagger.client.models.UserInfo

interface OrderCreationView : IView {
    fun populateUser(userDetail: UserInfo?)
    fun openOrderRequestSentScreen()
}
