package com.calsatro.purchase.ui.documents.documentdata

import androidx.databinding.ObservableArrayList
import io.swagger.client.models.DocumentInfoResponse
import java.text.SimpleDateFormat

/**
 * Maps API responses to display rows in the same order.
 */
data class DocumentData(var documentList: Array<DocumentInfoResponse>) {
    val items : ObservableArrayList<Document>

    init {
        val temp = ObservableArrayList<Document>()

        for (doc in this.documentList) {
            val nullableName = doc.type
            val nullableId = doc.orderDocumentId
            val nullableFormat = doc.documentFormat

            // One response missing type, id or format makes the whole list fail.
            if (nullableName == null || nullableId == null || nullableFormat == null) {
                throw NullPointerException("Document must contain type, id, and format!")
            }

            val mockDate = doc.dateAdded

            val name : String = nullableName
            val format: String = nullableFormat
            val id: Int = nullableId
            // Pattern is month-day-year, formatted in the default locale and time zone.
            val stringDate = "Added ${SimpleDateFormat("MM-dd-yyyy").format(mockDate)}"

            temp.add(
                Document(
                    name,
                    stringDate,
                    id,
                    format
                )
            )
        }
        items = temp
    }
}
