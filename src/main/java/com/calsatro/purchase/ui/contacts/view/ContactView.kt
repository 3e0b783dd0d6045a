/*
 * Declares the view callback that receives contacts to show in a list.
 */
package com.calsatro.purchase.ui.contacts.view

import com.calsatro.purchase.ui.IView

import io.swagger.client.models.Contact

interface ContactView : IView {
    fun addContactsToList(contacts: Array<Contact>)
}
