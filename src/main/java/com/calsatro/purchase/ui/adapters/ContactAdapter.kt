/*
 * Binds a list of Contact entries to RecyclerView rows inflated from item_contact. Each row shows
 * a name, a header, three phone numbers and an email. The click and visibility behaviour for those
 * fields is delegated to the ContactsFragment passed in, which receives each field's text and
 * layout on every bind. The list is read by index and is never changed here.
 */
package com.calsatro.purchase.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calsatro.purchase.R
import com.calsatro.purchase.ui.contacts.ContactsFragment
import com.calsatro.purchase.ui.contacts.contactdata.Contact

class ContactAdapter(
    private val contactList: List<Contact>,
    private val contactsFragment: ContactsFragment
) : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    /**
     * Looks up every child view once, when the holder is created, so that binding only has to
     * assign text and hand views to the fragment.
     */
    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contactName: TextView = itemView.findViewById(R.id.contact_name)
        val contactHeader: TextView = itemView.findViewById(R.id.contact_header)

        val homeText: TextView = itemView.findViewById(R.id.home_text)
        val homeLayout: ConstraintLayout = itemView.findViewById(R.id.home_layout)
        val homeIcon: ImageView = itemView.findViewById(R.id.home_icon)

        val mobileText: TextView = itemView.findViewById(R.id.mobile_text)
        val mobileLayout: ConstraintLayout = itemView.findViewById(R.id.mobile_layout)
        val mobileIcon: ImageView = itemView.findViewById(R.id.mobile_icon)

        val workText: TextView = itemView.findViewById(R.id.work_text)
        val workLayout: ConstraintLayout = itemView.findViewById(R.id.work_layout)
        val workIcon: ImageView = itemView.findViewById(R.id.work_icon)

        val emailText: TextView = itemView.findViewById(R.id.email_text)
        val emailLayout: ConstraintLayout = itemView.findViewById(R.id.email_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
        return ContactViewHolder(view)
    }

    /**
     * Runs on every bind, including a rebind of a recycled row, so the fragment calls are repeated
     * with the new contact's values each time.
     */
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val currentContact = contactList[position]
        holder.contactName.text = currentContact.name
        holder.contactHeader.text = currentContact.header
        holder.homeText.text = currentContact.home
        holder.mobileText.text = currentContact.mobile
        holder.workText.text = currentContact.work
        holder.emailText.text = currentContact.email
        // The fragment gets the phone text as it is shown in the row, together with the layout and
        // icon it may attach behaviour to, once for each of home, mobile and work.
        contactsFragment.setPhoneListener(holder.homeText.text.toString(), holder.homeLayout, holder.homeIcon)
        contactsFragment.setPhoneListener(holder.mobileText.text.toString(), holder.mobileLayout, holder.mobileIcon)
        contactsFragment.setPhoneListener(holder.workText.text.toString(), holder.workLayout, holder.workIcon)
        // checkEmail is called before setOnEmailListener, with the same TextView and layout for
        // both calls.
        contactsFragment.checkEmail(holder.emailText, holder.emailLayout)
        contactsFragment.setOnEmailListener(holder.emailText, holder.emailLayout)
    }

    override fun getItemCount() = contactList.size
}
