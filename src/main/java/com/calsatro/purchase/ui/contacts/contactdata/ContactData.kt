/*
 * Converts API contact records into display Contact rows, collected in an observable list the UI
 * can bind to. Items are built once, at construction, so later changes to contactList are not
 * reflected in items.
 */
package com.calsatro.purchase.ui.contacts.contactdata

import androidx.databinding.ObservableArrayList
import com.calsatro.purchase.util.formatPhone

/**
 * Class used as observable property for binding to UI list
 */
data class ContactData(var contactList: Array<io.swagger.client.models.Contact>) {

    val items: ObservableArrayList<Contact> = ObservableArrayList<Contact>()
    init {
        for (p in contactList) {
            // Skips any record without a non-empty first or last name and a non-empty type
            // description; this is what keeps the !! on header and name from throwing.
            if (((p.firstName != "" && null != p.firstName) ||
                (p.lastName != "" && null != p.lastName)) &&
                p.contactTypeDescription != null && p.contactTypeDescription != ""
            ) {
                // Joins the names with a space, using whichever one exists, e.g. "Ann" and "Lee"
                // give "Ann Lee", while null and "Lee" give "Lee".
                var name: String? = p.firstName
                if (name == null || name == "") {
                    name = p.lastName
                } else if (p.lastName != null && p.lastName != "") {
                    name += " " + p.lastName
                }

                // A null or zero number becomes an empty string instead of a formatted number.
                val mobile: String =
                    if (p.mobileNumber != null && p.mobileNumber != 0L)
                        formatPhone(p.mobileNumber.toString()) else ""
                val home: String =
                    if (p.homePhoneNumber != null && p.homePhoneNumber != 0L)
                        formatPhone(p.homePhoneNumber.toString()) else ""
                val work: String =
                    if (p.workPhoneNumber != null && p.workPhoneNumber != 0L)
                        formatPhone(p.workPhoneNumber.toString()) else ""

                // A null email is stored as an empty string.
                items.add(
                    Contact(p.contactTypeDescription!!, name!!, home, mobile, work,
                        if(p.email != null) p.email!! else ""))
            }
        }
    }
}
