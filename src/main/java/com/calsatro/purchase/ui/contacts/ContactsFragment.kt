/*
 * Shows the contacts for one order. The order arrives as a serialized fragment argument, and
 * onActivityCreated fills the address and closing-date header, then asks ContactPresenter for the
 * list. The presenter answers through the ContactView methods. addContactsToList appends an
 * escrow-specialist entry built from the order, gives the list to a new ContactAdapter, and
 * switches between the list and an empty-state view. Two SwipeRefreshLayouts, one around the list
 * and one around the empty message, each start another fetch, while the email and phone helpers
 * log analytics events and launch mail or dialer intents.
 */
package com.calsatro.purchase.ui.contacts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.adapters.ContactAdapter
import com.calsatro.purchase.ui.contacts.contactdata.ContactData
import com.calsatro.purchase.ui.contacts.presenter.ContactPresenter
import com.calsatro.purchase.ui.contacts.view.ContactView
import com.calsatro.purchase.ui.orders.orderdata.Order
import com.calsatro.purchase.util.FirebaseConstants
import com.calsatro.purchase.util.initAddressOnClick
import com.calsatro.purchase.util.inflate
import com.calsatro.purchase.util.kickToLogin
import com.calsatro.tsoauthservices.TSOAuthSingleton
import com.torlerex.libraries.tsfirebaselib.TSFirebase

import io.swagger.client.models.Contact

class ContactsFragment : Fragment(), ContactView {

    companion object {
        /**
         * Stores the order under the "Order" key, which onActivityCreated reads back.
         */
        fun newInstance(order: Order): ContactsFragment {
            val args = Bundle()
            args.putSerializable("Order", order)
            val fragment = ContactsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onActivityCreated or setOrder runs; many methods dereference it with !! and throw
     * if it is still null.
     */
    private var mOrder: Order? = null
    val presenter = ContactPresenter()
    /**
     * Picks which analytics event addContactsToList logs: the first delivery logs the initial-load
     * event and every later delivery logs the refresh event.
     */
    var isFirstTimeLoadContacts = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the inflate extension on the container; with no container nothing is inflated and
        // null is returned.
        return container?.inflate(R.layout.fragment_contacts)
    }

    /** Detaches the view, so that results arriving later find none. */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Attached before any fetch starts, so the presenter has a view to call back into.
        presenter.attachView(this)
        // Without arguments no header is filled and no fetch starts; a later swipe refresh then
        // depends on setOrder having supplied mOrder.
        if (arguments != null) {
            mOrder = arguments!!.getSerializable("Order") as Order
            val propertyAddress = requireView().findViewById<TextView>(R.id.property_address)
            propertyAddress.text = mOrder!!.addressLine1

            // isAnticipated chooses between the anticipated and scheduled label, and the text
            // reads as "<label>: <headerDate>".
            val closingDateLabel = if (mOrder!!.isAnticipated){
                R.string.closing_date_anticipated
            } else{
                R.string.closing_date_scheduled
            }
            val closingDateLabelText = resources.getString(closingDateLabel)
            val closingDate = requireView().findViewById<TextView>(R.id.closing_date)
            closingDate.text = "$closingDateLabelText: ${mOrder!!.headerDate}"
            refreshContacts()
            initAddressOnClick(requireView().findViewById<TextView>(R.id.property_address), requireContext(), mOrder!!.propertyAddress, requireContext().packageManager)
        }

        // A one-column grid lays the contacts out as a single vertical list.
        val layoutManager = GridLayoutManager(activity, 1)
        requireView().findViewById<RecyclerView>(R.id.contact_list).layoutManager = layoutManager

        setRefreshListener()
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.contactProgressBar).visibility =
                View.VISIBLE
            // FLAG_NOT_TOUCHABLE blocks touches on the whole window while loading; the else branch
            // must clear it, or the screen stays unresponsive.
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireView().findViewById<ProgressBar>(R.id.contactProgressBar).visibility =
                View.GONE
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun showError(prefix: String, message: String) {
        // Only the exact text "Login expired." sends the user to login; any other message goes to
        // the empty view with the pull_message string appended.
        if(message == "Login expired."){
            kickToLogin(requireContext())
        }else{
            showEmptyContactView(true, "$message${resources.getString(R.string.pull_message)}")
        }

    }

    override fun addContactsToList(contacts: Array<Contact>) {
        if (isFirstTimeLoadContacts) {
            isFirstTimeLoadContacts = false
            TSFirebase.logEventForAnalytics(FirebaseConstants.contactsInitialLoaded, "")
        } else {
            TSFirebase.logEventForAnalytics(FirebaseConstants.contactsRefreshLoaded, "")
        }
        // ContactData turns the API contacts into a mutable list, so the escrow entry can be added
        // to it.
        val contactData = ContactData(contacts)
        val contactList = contactData.items
        // The escrow entry goes last; an empty API result plus an escrow entry still shows the
        // list, not the empty view.
        getEscrowInfo()?.let{contactList.add(it)}
        setMapAdapterWithListeners(contactList)
        showEmptyContactView(contactList.isEmpty(), resources.getString(R.string.contact_error))
    }


    /**
     * Needs a name and at least one of phone or email, with missing values turned into "". For
     * example, a name with no phone but an email gives a contact with an empty phone, and a name
     * with neither gives null.
     */
    fun getEscrowInfo(): com.calsatro.purchase.ui.contacts.contactdata.Contact?{
        if (mOrder!!.escrowSpecialistName !=null){
            val phoneNumber= mOrder!!.escrowSpecialistPhoneNumber?:""
            val email=mOrder!!.escrowSpecialistEmail?:""
            if (phoneNumber=="" && email =="" ) return null
            return com.calsatro.purchase.ui.contacts.contactdata.Contact("Escrow Specialist", mOrder!!.escrowSpecialistName!!, "", "", phoneNumber,email)
        }
        else return null
    }

    /**
     * Builds a new adapter on every load instead of updating the old one.
     */
    private fun setMapAdapterWithListeners(array: MutableList<com.calsatro.purchase.ui.contacts.contactdata.Contact>) {
        val adapter = ContactAdapter(array, this@ContactsFragment)
        requireView().findViewById<RecyclerView>(R.id.contact_list)?.adapter = adapter
    }

     /**
      * Only hides the row when its text is empty; nothing here makes it visible again.
      */
     fun checkEmail(emailArea: TextView, layout: ConstraintLayout) {
        if (emailArea.text.toString() == "") layout.visibility = View.GONE
    }

    /**
     * Comparing the tapped address with the escrow specialist's email picks the analytics event;
     * the chooser then offers mail apps for a mailto intent with a blank subject and body.
     */
    fun setOnEmailListener(emailArea: TextView, emailLayout: ConstraintLayout) {
        emailLayout.setOnClickListener {
            if (emailArea.text.toString() == mOrder!!.escrowSpecialistEmail) {
                TSFirebase.logEventForAnalytics(FirebaseConstants.contactESEmailTapped, "")
            } else {
                TSFirebase.logEventForAnalytics(FirebaseConstants.contactEmailTapped, "")
            }
            val intent = Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", emailArea.text.toString(), null)
            )

            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")

            startActivity(Intent.createChooser(intent, "Send email..."))

        }
    }


    /**
     * An empty number hides the row instead of attaching a click listener.
     */
    fun setPhoneListener(phoneNumber: String, phoneLayout: ConstraintLayout, icon: ImageView) {
        if (phoneNumber != "") {
            phoneLayout.setOnClickListener {
                makePhoneCall(phoneNumber)
            }
        } else {
            phoneLayout.visibility = View.GONE
        }
    }

    private fun makePhoneCall(phoneNumber: String) {
        // Logs a separate event for the escrow specialist's number. ACTION_DIAL only opens the
        // dialer with the number filled in and does not place the call.
        if (phoneNumber == mOrder!!.escrowSpecialistPhoneNumber) {
            TSFirebase.logEventForAnalytics(FirebaseConstants.contactESPhoneTapped, "")
        } else {
            TSFirebase.logEventForAnalytics(FirebaseConstants.contactPhoneTapped, "")
        }
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    private fun setRefreshListener() {
        // A refresh from the list clears the RecyclerView's child views before fetching; a refresh
        // from the empty view just fetches.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContacts)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    requireView().findViewById<RecyclerView>(R.id.contact_list)
                        .removeAllViews()
                    refreshContacts()
                }
            })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyContacts)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    refreshContacts()
                }
            })
    }

    private fun refreshContacts() {
        // The header is the bearer_prefix string followed by the token from TSOAuthSingleton;
        // orderId must be non-null.
        val authHeader = resources.getString(R.string.bearer_prefix) +
                TSOAuthSingleton.sharedInstance(activity).authorizationHeader()
        presenter.getContactList(authHeader, mOrder!!.orderId!!)
    }

    private fun showEmptyContactView(display: Boolean, message: String) {
        // Stops both spinners, since either layout may have started the refresh, and then shows
        // exactly one of the two layouts.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContacts).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyContacts).isRefreshing = false
        if(display) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyContacts).visibility =
                View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContacts).visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.empty_contact_message).text = message
        }
        else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeEmptyContacts).visibility =
                View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshContacts).visibility =
                View.VISIBLE
        }
    }

    /**
     * Replaces the order only; the header and the list stay as they are until the next fetch.
     */
    fun setOrder(order: Order) {
        mOrder= order
    }
}
