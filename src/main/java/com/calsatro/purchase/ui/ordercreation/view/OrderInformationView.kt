/*
 * View contract that starts order creation either with no user or with a non-null user.
 */
package com.calsatro.purchase.ui.ordercreation.view

import com.calsatro.purchase.ui.IView

import io.swagger.client.models.UserInfo

interface OrderInformationView : IView {
    fun startOrderCreation()
    fun startOrderCreation(userDetail: UserInfo)
}
