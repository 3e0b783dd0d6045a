/*
 * View contract through which the drawer presenter delivers the fetched preference link.
 */
package com.calsatro.purchase.ui.navigationdrawer.view

import com.calsatro.purchase.ui.IView

interface NavigationDrawerView : IView {
    fun setPreferenceLink(link: String)
}
