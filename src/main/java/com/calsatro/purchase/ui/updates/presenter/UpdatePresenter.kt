/*
 * Fetches task info for an order off the main thread and hands the result to the attached view.
 * Loading is switched on, then the view gets either the payload or an error, then loading off;
 * calls made from the background block are posted back to the UI thread and null-checked, since
 * the view may be detached by then.
 */
package com.calsatro.purchase.ui.updates.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.updates.view.IUpdateView
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.TaskInfoApi
import io.swagger.client.infrastructure.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

private const val UPDATE_ERROR = "Unable to get Update List."

class UpdatePresenter : BasePresenter<IUpdateView>() {
    fun getUpdateList(bearerToken: String, orderId: String) {
        view?.showLoading(true)

        doAsync {
            try {
                val response = TaskInfoApi(basePath).v1TaskInfoGet(bearerToken, true, orderId)
                uiThread {
                    if (response.payload != null) {
                        view?.populateUpdates(response.payload!!)
                    } else {
                        view?.showError(UPDATE_ERROR, "No updates found")
                    }
                }
            } catch (e: ApiException) {
                // API failures turn their HTTP status code into a user-facing message.
                uiThread {view?.showError(UPDATE_ERROR, getErrorMessage(e.statusCode))}
            } catch (e: Exception) {
                // Other failures pass 0 to getErrorMessage and append the exception's text to the
                // first argument.
                uiThread {view?.showError("$UPDATE_ERROR ${e.localizedMessage}",  getErrorMessage(0))}
            } finally {
                // Runs after success or either catch, so the loading indicator is cleared in each
                // case.
                uiThread {view?.showLoading(false)}
            }
        }
    }

}
