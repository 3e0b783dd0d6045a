/*
 * Fetches the order list on a background thread through the generated order-info API client, then
 * passes the orders or an error message to the attached view on the UI thread. Each outcome ends
 * in the finally block, which hides the loading indicator.
 */
package com.calsatro.purchase.ui.orders.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.orders.view.IOrdersView
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.OrderInfoApi
import io.swagger.client.infrastructure.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

private const val OFFSET = 5

/**
 * Prefix of every error shown to the view; some branches append the exception's message.
 */
private const val ORDER_ERROR = "Unable to get Order(s)."

class OrdersPresenter : BasePresenter<IOrdersView>() {

    fun getOrderList(bearerToken: String) {

        doAsync {
            try {
                val result = OrderInfoApi(basePath).v1OrderInfoGet(bearerToken)
                // Thrown here, inside the try, so that the view shows it as an error.
                val orders = result.payload ?: throw IllegalStateException("API Success, but payload was empty")
                uiThread {
                    println(result)
                    view?.addOrdersToList(orders)
                    view?.showLoading(false)
                }

            } catch (exception: IllegalArgumentException) {
                uiThread {
                    println("localizedMessage: ${exception.localizedMessage}")
                    println("cause: ${exception.cause}")
                    println("Exception: ${exception}")
                    // Code 0 is passed when no HTTP status exists, unlike the ApiException branch.
                    view?.showError("$ORDER_ERROR ${exception.localizedMessage}", getErrorMessage(0))
                }
            } catch (e: ApiException) {
                uiThread {
                    // The HTTP status from the failed call picks the detail message, and the
                    // exception text is not appended.
                    view?.showError(ORDER_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                // Catches everything else, including the IllegalStateException raised when the
                // payload is null.
                uiThread {
                    view?.showError("$ORDER_ERROR ${e.localizedMessage}", getErrorMessage(0))
                }
            } finally {
                // Runs after success and after every failure, so loading is hidden whichever
                // branch ran; `view?` skips the call if no view is attached.
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }
}
