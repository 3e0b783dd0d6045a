/*
 * Shows Document entries as cards inflated from item_document, each with a name and a date.
 * Tapping a card passes that row's Document to the DocumentsFragment's downloadDocument, so the
 * adapter does no downloading itself.
 */
package com.calsatro.purchase.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.documents.DocumentsFragment
import com.calsatro.purchase.ui.documents.documentdata.Document

class DocumentAdapter(
    private val documentList: List<Document>,
    private val documentFragment: DocumentsFragment
) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val documentTitle: TextView = itemView.findViewById(R.id.document_title)
        val documentDate: TextView = itemView.findViewById(R.id.document_date)
        var documentView: CardView = itemView.findViewById(R.id.document_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_document, parent, false)
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val currentDocument = documentList[position]
        holder.documentTitle.text = currentDocument.name
        holder.documentDate.text = currentDocument.date
        // The listener captures currentDocument at bind time. Rebinding a recycled card replaces
        // the listener, so a tap goes to the document that card currently shows.
        holder.documentView.setOnClickListener {
            documentFragment.downloadDocument(currentDocument)
        }
    }

    override fun getItemCount() = documentList.size
}
