package com.calsatro.purchase.ui.contacts.contactdata

/**
 * Holds contact info for display
 */
class Contact(
    val header: String,
    val name: String,
    val home: String,
    val mobile: String,
    val work: String,
    val email: String
)
