/*
 * Sends an order request to the order API and reports the result to the attached view. createOrder
 * first copies an optional picked file into a temp file in the activity's cache dir, on the
 * calling thread. It then posts that file and the form fields on a background thread, and routes
 * success or failure back to the view on the UI thread. A file upload needs the view to be an
 * Activity, because its cacheDir holds the copy.
 */
package com.calsatro.purchase.ui.ordercreation.presenter

import android.annotation.SuppressLint
import android.app.Activity
import com.calsatro.purchase.ui.BasePresenter
import com.calsatro.purchase.ui.ordercreation.ordercreationdata.OrderCreationData
import com.calsatro.purchase.ui.ordercreation.view.OrderCreationView
import com.calsatro.purchase.util.basePath
import com.calsatro.purchase.util.getBytes
import com.calsatro.purchase.util.getErrorMessage
import io.swagger.client.apis.OrderInfoApi
import io.swagger.client.infrastructure.ApiException
import java.io.File
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

private const val ORDER_CREATE_ERROR = "Unable to request Order."

class OrderCreationPresenter
    : BasePresenter<OrderCreationView>() {

    @SuppressLint("Recycle")
    fun createOrder(bearerToken: String,
                    orderCreationData: OrderCreationData) {


        // tempFile is either the copied File or, when nothing was uploaded, the string "NULL";
        // both go to the same API parameter.
        val tempFile = if(orderCreationData.uploadedFile != null) {
            val instream = orderCreationData.contentResolver.openInputStream(orderCreationData.uploadedFile)

            // If the content resolver returns no stream, the request is abandoned before any
            // network work starts.
            if (instream == null) {
                view?.showError(ORDER_CREATE_ERROR, "")
                view?.showLoading(false)
                return
            } else {

                val bytes = getBytes(instream)
                val outputDir = (view as Activity).cacheDir

                // The name is split at its last dot, so "plan.v2.pdf" gives prefix "plan.v2" and
                // suffix ".pdf", and the temp copy keeps its extension.
                val outputFile = File.createTempFile(
                        orderCreationData.fileName.substring(0,orderCreationData.fileName.lastIndexOf(".")),
                        orderCreationData.fileName.substring(orderCreationData.fileName.lastIndexOf(".")),
                        outputDir)
                outputFile.writeBytes(bytes)

                outputFile
            }
        } else {
            "NULL"
        }


        // The POST runs off the main thread, and each uiThread block posts the view updates back
        // to it.
        doAsync {

            try {
                OrderInfoApi(basePath).v1OrderInfoPost(bearerToken,
                        orderCreationData.requesterName,
                        orderCreationData.requestEmail,
                        orderCreationData.propertyAddress,
                        tempFile,
                        orderCreationData.requesterPhone,
                        orderCreationData.clientName,
                        orderCreationData.clientPhone,
                        orderCreationData.clientEmail,
                        orderCreationData.productType)

                uiThread {
                    view?.showLoading(false)
                    view?.openOrderRequestSentScreen()
                }

            } catch (e: ApiException) {
                uiThread {
                    // API failures map their HTTP status to a message, while other exceptions use
                    // the code-0 message and add their own text to the title.
                    view?.showError(ORDER_CREATE_ERROR, getErrorMessage(e.statusCode))
                }
            } catch (e: Exception) {
                uiThread {
                    view?.showError("$ORDER_CREATE_ERROR ${e.localizedMessage}", getErrorMessage(0))
                }
            } finally {
                // Runs after success or either catch, so loading is hidden even when an error is
                // shown.
                uiThread {
                    view?.showLoading(false)
                }
            }
        }
    }
}
