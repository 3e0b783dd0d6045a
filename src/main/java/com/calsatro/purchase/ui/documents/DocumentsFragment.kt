/*
 * Shows the documents of the order passed in the fragment arguments and lets the user pull to
 * refresh, start an ad hoc upload, or open a downloaded file. The fragment attaches itself to
 * DocumentsPresenter in onActivityCreated and detaches in onDestroyView. It requests the list or a
 * single file with a bearer token, and the presenter answers through addDocumentsToList,
 * showError, showLoading or displayFile. Two swipe layouts share the screen, one around the list
 * and one around an empty message, and showEmptyDocumentView switches between them. Create it
 * through newInstance, since refreshDocuments relies on the stored order.
 */
package com.calsatro.purchase.ui.documents

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calsatro.purchase.R
import com.calsatro.purchase.ui.adapters.DocumentAdapter
import com.calsatro.purchase.ui.documents.documentdata.Document
import com.calsatro.purchase.ui.documents.documentdata.DocumentData
import com.calsatro.purchase.ui.documents.presenter.DocumentsPresenter
import com.calsatro.purchase.ui.documents.view.DocumentsView
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.initAddressOnClick
import com.calsatro.purchase.util.inflate
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.purchase.util.getMimeType
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.torlerex.libraries.tsfirebaselib.TSFirebase
import io.swagger.client.models.DocumentInfoResponse
import java.io.File

/**
 * Document type sent with the order in the upload intent started by the ad hoc button.
 */
private const val AD_HOC_DOC_TYPE = "PURCHDOC"

class DocumentsFragment : Fragment(), DocumentsView {

    val presenter = DocumentsPresenter()
    private var mOrder: Order? = null
    /**
     * True until the first list arrives, so the first result logs the initial-load event and every
     * later result logs the refresh-load event.
     */
    var isFirstTimeLoadDocuments = true

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return container?.inflate(R.layout.fragment_documents)
    }

    /** Detaches the view, so that results arriving later find none. */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.attachView(this)

        if (arguments != null) {
            // The cast relies on newInstance having stored an Order under this same key.
            mOrder = arguments!!.getSerializable("Order") as Order
            requireView().findViewById<TextView>(R.id.property_address).text = mOrder!!.addressLine1
            // The label depends on whether the closing date is anticipated or scheduled, and the
            // text reads as label, colon, then headerDate.
            val closingDate = if (mOrder!!.isAnticipated) R.string.closing_date_anticipated else R.string.closing_date_scheduled
            val closingDateText = resources.getString(closingDate)
            requireView().findViewById<TextView>(R.id.closing_date).text = "$closingDateText: ${mOrder!!.headerDate}"
            requireView().findViewById<Button>(R.id.ad_hoc_button).setOnClickListener {
                startActivity(activity?.let { context -> context.documentUploadIntent(mOrder!!, AD_HOC_DOC_TYPE) })
            }

            refreshDocuments()
            //Initiates Address Click
            initAddressOnClick(requireView().findViewById<TextView>(R.id.property_address), requireContext(),
                mOrder!!.propertyAddress, requireContext().packageManager)
        }
        // A span count of 1 lays the documents out in a single vertical column.
        val gridLayoutManager = GridLayoutManager(activity, 1)
        requireView().findViewById<RecyclerView>(R.id.document_list).layoutManager = gridLayoutManager
        setRefreshListener()
    }

    private fun setMapAdapterWithListeners(items: List<Document>) {
        // Each load builds a new adapter from the items and this fragment and replaces the
        // previous one.
        val adapter = DocumentAdapter(items, this)
        requireView().findViewById<RecyclerView>(R.id.document_list)?.adapter = adapter
    }

    override fun addDocumentsToList(documents: Array<DocumentInfoResponse>) {
        if (isFirstTimeLoadDocuments) {
            isFirstTimeLoadDocuments = false
            TSFirebase.logEventForAnalytics(FirebaseConstants.documentsInitialLoaded, "")
        } else {
            TSFirebase.logEventForAnalytics(FirebaseConstants.documentsRefreshLoaded, "")
        }
        val items = DocumentData(documents).items
        // An empty result shows the no-document message in the empty layout; otherwise the list
        // layout is made visible.
        val emptyView = items.isEmpty()
        val emptyDocumentText = resources.getString(R.string.no_document_message)
        showEmptyDocumentView(emptyView, emptyDocumentText)
        setMapAdapterWithListeners(items)
    }

    override fun showError(prefix: String, message: String) {
        // Only this exact message sends the user to login. Any other message goes to the empty
        // view with the pull hint appended, so swiping there retries the load.
        if (message == "Login expired.") {
            kickToLogin(requireContext())
        } else {
            showEmptyDocumentView(true, message + resources.getString(R.string.pull_message))
        }
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.documentProgressBar).visibility = View.VISIBLE
            // The window ignores touches while loading, until showLoading(false) clears the same
            // flag.
            requireActivity().window.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)
        } else {
            requireView().findViewById<ProgressBar>(R.id.documentProgressBar).visibility = View.GONE
            requireActivity().window.clearFlags(FLAG_NOT_TOUCHABLE)
        }
    }

    fun downloadDocument(document:Document){

        TSFirebase.logEventForAnalytics(FirebaseConstants.documentDownloadTapped, "")

        // The token is the bearer prefix resource followed by the shared OAuth authorization
        // header, built the same way as in refreshDocuments.
        val bearerToken = resources.getString(R.string.bearer_prefix) +
                TSOAuthSingleton.sharedInstance(activity)
                    .authorizationHeader()
        presenter.getDocuments(bearerToken, document.orderDocumentId, document.format)
    }

    override fun displayFile(file:File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The file is exposed through a FileProvider content URI, and the viewer gets read
        // permission on it. The MIME type comes from that URI.
        val fileUri: Uri = FileProvider.getUriForFile(requireContext(), "com.calsatro.purchase.provider", file)
        intent.setDataAndType(fileUri, fileUri.getMimeType(requireActivity()))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no installed app can open the type, the error appears in the empty view and the
            // list is hidden.
            showError(VIEW_ERROR, NO_VIEW_PROGRAM)
        }
    }

    override fun onResume() {
        context?.let {
            // Everything under the cache directory is removed each time the fragment resumes; with
            // no context attached nothing is deleted.
            it.cacheDir.deleteRecursively()
            it.cacheDir
        }
        super.onResume()
    }

    companion object {
        /**
         * Stores the order under the "Order" key that onActivityCreated reads back.
         */
        fun newInstance(order: Order): DocumentsFragment {
            val fragment = DocumentsFragment()
            val args = Bundle()
            args.putSerializable("Order", order)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setRefreshListener() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshDocuments).setOnRefreshListener {
            // The list's child views are removed before reloading, while the empty layout's
            // listener only reloads.
            requireView().findViewById<RecyclerView>(R.id.document_list).removeAllViews()
            refreshDocuments()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyDocuments).setOnRefreshListener {
            refreshDocuments()
        }
    }

    private fun refreshDocuments() {
        val bearerToken = resources.getString(R.string.bearer_prefix) +
                TSOAuthSingleton.sharedInstance(activity).authorizationHeader()
        // Both the order and its orderId must be non-null here.
        val orderId = mOrder!!.orderId!!
        presenter.getDocumentsList(bearerToken, orderId)
    }

    fun showEmptyDocumentView(empty: Boolean, message: String) {
        // Both refresh indicators are stopped whatever the outcome, because this method runs for
        // results and for errors alike.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshDocuments).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyDocuments).isRefreshing = false
        if (empty) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyDocuments).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshDocuments).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.empty_document_message).text = message
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyDocuments).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshDocuments).visibility = View.VISIBLE
        }
    }
}
