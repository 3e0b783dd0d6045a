package com.calsatro.purchase.ui.contacts.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.contacts.view.ContactView
import com.calsatro.purchase.util.getBasePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.ContactApi
import io.swagger.client.infrastructure.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Error message shown when the contacts can't be loaded
 */
private const val CONTACT_ERROR: String = "Unable to get contacts."

class ContactPresenter : BasePresenter<ContactView>() {
    /**
     * Calls contact api for retrieving the landing page contact list depending on orderId
     * @param bearerToken String: token for the user
     * @param orderId String: id of the order
     */
    fun getContactList(bearerToken: String, orderId: String) {
        view?.showLoading(true)
        // The API call runs off the main thread; every view update is posted back through
        // uiThread.
        doAsync {
            try {
                val contactList = ContactApi(getBasePath()).v1ContactGet(bearerToken, orderId)

                uiThread {
                    // A null payload leaves the list untouched and shows no error.
                    if (contactList?.payload != null) {
                        view?.addContactsToList(contactList?.payload!!)
                    }
                }
            } catch (e: ApiException) {
                uiThread { view?.showError(CONTACT_ERROR, getErrorMessage(e.statusCode)) }
            } catch (e: Exception) {
                // Other failures have no status code, so 0 is passed and the exception text is
                // appended.
                uiThread { view?.showError("$CONTACT_ERROR ${e.localizedMessage}", getErrorMessage(0)) }
            } finally {
                // Runs after success or either error, so loading is always hidden.
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }
}
