package com.calsatro.purchase.ui.documents.view

import com.calsatro.purchase.ui.IView
import io.swagger.client.models.DocumentInfoResponse
import java.io.File

/**
 * Contract for showing the API's document list and opening one as a local File.
 */
interface DocumentsView : IView {

    /**
     * Add list of documents from API to adapter.
     */
    fun addDocumentsToList(documents: Array<DocumentInfoResponse>)

    /**
     * Display file
     */
    fun displayFile(file: File)
}
