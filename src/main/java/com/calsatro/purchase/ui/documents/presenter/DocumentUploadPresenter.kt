/*
 * Uploads a document picked by content URI for an order, and separately marks a task as done,
 * reporting progress and errors to the attached view. uploadToServer reads the URI into bytes on
 * the calling thread, copies them into a temporary file in the Activity cache, and posts that file
 * from a background thread. Each request turns loading on before it starts, then switches to the
 * UI thread to report success or error and to turn loading off. A successful upload calls the
 * view's completeTask.
 */
package com.calsatro.purchase.ui.documents.presenter

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.documents.view.DocumentUploadView
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.util.getBasePath
import com.calsatro.purchase.util.getBytes
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.DocumentInfoApi
import io.swagger.client.apis.TaskApi
import io.swagger.client.infrastructure.ApiException
import io.swagger.client.models.TaskDetail
import java.io.File
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Fixed headlines passed to showError; the second argument carries the detail text from
 * getErrorMessage.
 */
private const val TASK_ERROR = "Unable to complete task."
private const val UPLOAD_ERROR = "Unable to upload document."

class DocumentUploadPresenter : BasePresenter<DocumentUploadView>() {

    fun uploadToServer(bearerToken: String,
                       contentResolver: ContentResolver,
                       fileUri: Uri,
                       order: Order,
                       documentType: String,
                       fileName: String) {
        view?.showLoading(true)
        val file = contentResolver.openInputStream(fileUri)
        // A null stream means nothing can be read, so the error is shown with empty detail,
        // loading is reset and no request is made.
        if (file == null) {
            view?.showError(UPLOAD_ERROR, "")
            view?.showLoading(false)
            return
        }
        val documentBytes = getBytes(file)
        // Both ids must be set; a null one throws here on the calling thread, before the temporary
        // file exists.
        val orderId = order.orderId!!
        val orderTransactionId = order.orderTransactionId!!
        // "report.pdf" gives prefix "report" and suffix ".pdf"; a name without a '.' gets no
        // suffix. createTempFile needs a prefix of at least three characters, so a shorter one is
        // padded. The view must be an Activity to reach its cacheDir.
        val baseName = fileName.substringBeforeLast('.')
        val documentFile = File.createTempFile(baseName.padEnd(3, '_'), fileName.removePrefix(baseName), (view as Activity).cacheDir)
        documentFile.writeBytes(documentBytes)
        doAsync {
            try {
                val api = DocumentInfoApi(getBasePath())
                // Runs off the main thread; each uiThread block reads view again through view?, so
                // a detached view gets no callback.
                api.v1DocumentInfoUploadPost(bearerToken, documentFile, orderId.toInt(), orderTransactionId, documentType)
                uiThread {
                    view?.completeTask()
                }
            } catch (e: ApiException) {
                uiThread {
                    // Server errors show text chosen by HTTP status code; any other failure shows
                    // the exception message with the detail for status 0.
                    view?.showError(UPLOAD_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    view?.showError("$UPLOAD_ERROR ${e.localizedMessage}", getErrorMessage(0))
                }
            } finally {
                // Runs after success or either error, so the temporary copy is deleted and the
                // loading indicator is always cleared once the request ends.
                documentFile.delete()
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }

    fun completeTask(bearerToken: String, taskDetail: TaskDetail) {
        view?.showLoading(true)
        doAsync {
            try {
                val api = TaskApi(getBasePath())
                // A null task id throws inside the try, so the generic catch below reports it as a
                // task error.
                api.v1TaskPut(bearerToken, taskDetail.id!!)
                uiThread {
                    view?.taskCompleted()
                }
            } catch (e: ApiException) {
                uiThread {
                    view?.showError(TASK_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    view?.showError("$TASK_ERROR ${e.localizedMessage}", getErrorMessage(0))
                }
            } finally {
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }
}
