/*
 * Converts the document info responses from the server into Document rows in an
 * ObservableArrayList for data binding. Every response must have a type, id and format, or
 * construction fails.
 */
package com.calsatro.purchase.ui.documents.documentdata

import androidx.databinding.ObservableArrayList
import io.swagger.client.models.DocumentInfoResponse
import java.text.SimpleDateFormat

data class DocumentData(var documentList: Array<DocumentInfoResponse>) {
    val items = ObservableArrayList<Document>()

    init {
        for (doc in this.documentList) {
            val name = doc.type
            val id = doc.orderDocumentId
            val format = doc.documentFormat

            // A single incomplete response aborts the whole list; no items are kept.
            if (name == null || id == null || format == null) {
                throw NullPointerException("Document must contain type, id, and format!")
            }

            // Formats the date with pattern MM-dd-yyyy in the default locale, so each label reads
            // "Added MM-dd-yyyy".
            val stringDate = "Added ${SimpleDateFormat("MM-dd-yyyy").format(doc.dateAdded)}"

            items.add(
                Document(
                    name,
                    stringDate,
                    id,
                    format
                )
            )
        }
    }
}
