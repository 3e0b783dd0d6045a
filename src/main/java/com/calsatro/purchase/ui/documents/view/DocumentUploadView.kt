package com.calsatro.purchase.ui.documents.view

import com.calsatro.purchase.ui.IView

/**
 * completeTask starts the server notice; taskCompleted is called after it succeeds.
 */
interface DocumentUploadView : IView {

    /**
     *  Send document upload completion to Server.
     */
    fun completeTask()

    /**
     *  Server has been notified that the upload is done.
     */
    fun taskCompleted()
}
