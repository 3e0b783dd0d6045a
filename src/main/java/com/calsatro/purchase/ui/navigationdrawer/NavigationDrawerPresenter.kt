/*
 * Fetches the user with the bearer token off the main thread, then passes their unsubscribe URL to
 * the attached view on the UI thread. View calls are null-safe, so a detached view just drops the
 * result.
 */
package com.calsatro.purchase.ui.navigationdrawer

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.navigationdrawer.view.NavigationDrawerView
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.UserApi
import io.swagger.client.infrastructure.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {

    fun getPreferenceLink(bearerToken: String) {
        doAsync {
            try {
                val user = UserApi(basePath).v1UserGet(bearerToken)
                uiThread {
                    view?.setPreferenceLink(user.unsubscribeUrl.toString())
                }
            } catch (e: ApiException) {
                uiThread {
                    // Only the expired-login error reaches the view, which hides loading and shows
                    // it; other API failures leave the view unchanged.
                    if (getErrorMessage(e.statusCode) == "Login expired.") {
                        view?.showLoading(false)
                        view?.showError("", getErrorMessage(e.statusCode))
                    }

                }
            }


        }
    }
}
