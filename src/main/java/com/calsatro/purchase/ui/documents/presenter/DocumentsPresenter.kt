/*
 * Fetches an order's document list and single documents through the generated API clients, running
 * each request on a background thread with doAsync. Each call turns the loading indicator on
 * first, and every result or error is posted back with uiThread, so the view is touched only on
 * the main thread. An ApiException is reported by its HTTP status code, and any other exception by
 * status 0 plus its own text. The finally blocks turn loading off on both success and failure.
 */
package com.calsatro.purchase.ui.documents.presenter

import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.documents.view.DocumentsView
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.DocumentApi
import io.swagger.client.apis.DocumentInfoApi
import io.swagger.client.infrastructure.ApiException
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * These are error titles; the generic-exception paths append the exception's localized message
 * after them.
 */
private const val DOCUMENT_ERROR = "Unable to get Document."
private const val DOCUMENT_LIST_ERROR = "Unable to get Document List."

class DocumentsPresenter : BasePresenter<DocumentsView>() {

    fun getDocumentsList(bearerToken: String, orderId: String) {
        view?.showLoading(true)
        doAsync {
            try {
                orderId?.let {
                    DocumentInfoApi(basePath).v1DocumentInfoGet(
                            bearerToken, orderId)
                }?.apply {
                    uiThread {
                        // Only a non-null payload reaches the view; a null payload skips the
                        // update, but loading is still cleared in finally.
                        payload?.let { view?.addDocumentsToList(it) }
                    }
                }
            } catch (e: ApiException) {
                uiThread {
                    view?.showError(DOCUMENT_LIST_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    // A non-API failure has no HTTP status, so 0 is passed to getErrorMessage.
                    view?.showError("$DOCUMENT_LIST_ERROR ${e.localizedMessage}", getErrorMessage(0))
                }
            } finally {
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }

    fun getDocuments(bearerToken: String, documentId: Int, documentFormat: String) {
        view?.showLoading(true)
        doAsync {
            try {
                DocumentApi(basePath).v1DocumentGet(
                        bearerToken, documentId, documentFormat)
                        .apply {
                            uiThread {
                                // this@apply is the value returned by v1DocumentGet, passed
                                // straight to the view.
                                view?.displayFile(this@apply)
                            }
                        }
            } catch (e: ApiException) {
                uiThread {
                    view?.showError(DOCUMENT_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    view?.showError("$DOCUMENT_ERROR ${e.localizedMessage}", getErrorMessage(0))
                }
            } finally {
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }

}
