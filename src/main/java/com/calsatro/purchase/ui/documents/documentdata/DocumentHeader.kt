/*
 * Pairs a document header text with its date text for display.
 */
package com.calsatro.purchase.ui.documents.documentdata

class DocumentHeader(
        val documentheader: String,
        val documentdate: String
) {
}
