/*
 * Holds one document row's display name, date label, server document id and format.
 */
package com.calsatro.purchase.ui.documents.documentdata

class Document(val name: String, val date: String, val orderDocumentId: Int, val format: String)
