/*
 * Loads the current user's info in the background before order creation begins. On success the
 * info goes to startOrderCreation. An API error whose mapped message is the login-expired text
 * stops loading and shows that error. Every other failure still starts order creation, just
 * without user info.
 */
package com.calsatro.purchase.ui.ordercreation.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.ordercreation.view.OrderInformationView
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.UserApi
import io.swagger.client.infrastructure.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class OrderInformationPresenter
    : BasePresenter<OrderInformationView>() {

    fun getUser(bearerToken: String) {

        doAsync {

            try {
                val info = UserApi(basePath).v1UserGet(bearerToken)
                uiThread {
                    view?.startOrderCreation(info)
                }
            } catch (e: ApiException) {
                uiThread {
                    // The check compares message text, so it relies on getErrorMessage returning
                    // exactly this string for an expired login.
                    if (getErrorMessage(e.statusCode) == "Login expired.") {
                        view?.showLoading(false)
                        view?.showError("", getErrorMessage(e.statusCode))
                    } else {
                        view?.startOrderCreation()
                    }
                }
            } catch(e: Exception) {
                uiThread {
                    view?.startOrderCreation()
                }
            }
        }
    }
}
