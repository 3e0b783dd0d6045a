/*
 * Tests the Contacts and Updates tabs of an opened order against the rule's server data. Contact
 * rows show name and role in a fixed order, show or hide each phone row, and turn taps into a dial
 * intent and an email chooser. An order whose escrow specialist name is removed shows the empty
 * message instead. Update rows list completed milestones newest first, then incomplete ones with
 * faded icons.
 */
package com.calsatro.purchase

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calsatro.purchase.ui.contacts.ContactsFragment
import com.calsatro.purchase.ui.updates.UpdatesFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactsAndUpdatesTest {
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server

    /**
     * Reads a child TextView's text as a String, so rows compare with plain string lists.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun contactsListTheOrdersPartiesAndTheEscrowSpecialist() {
        val main = openMainScreen()
        main.openOrder()
        // The second element of the pair tab returns is the list whose rows are checked.
        val rows = main.tab<ContactsFragment>(R.id.contact_list).second.rows()
        assertEquals(listOf("Lee Lister", "Bo Buyer", "Erin Escrow"), rows.map { it.text(R.id.contact_name) })
        assertEquals(listOf("Listing Agent", "Buyer", "Escrow Specialist"), rows.map { it.text(R.id.contact_header) })
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.home_layout).visibility)
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.mobile_layout).visibility)

        rows[0].findViewById<View>(R.id.mobile_layout).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent's scheme-specific part must equal the displayed mobile number, so the
        // number is passed on exactly as shown.
        assertEquals(rows[0].text(R.id.mobile_text), dial.data!!.schemeSpecificPart)
        rows[0].findViewById<View>(R.id.email_layout).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        // Email goes through a chooser; the mail intent wrapped in EXTRA_INTENT carries the
        // address as its data.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("lee.lister@example.com", mail.data!!.schemeSpecificPart)
    }

    @Test
    fun orderWithoutContactsShowsTheEmptyMessage() {
        // The second order, opened below as inactive, loses its escrow specialist's name before
        // the screen loads, and the test then expects the contact error message.
        server.data.getAsJsonArray("orders")[1].asJsonObject.getAsJsonObject("info").remove("escrowSpecialistName")
        val main = openMainScreen()
        main.openOrder(inactive = true)
        // Polls until the Contacts tab exists and its empty message has text, since the tab and
        // its message may appear after openOrder returns.
        val empty = settle {
            main.tabs().filterIsInstance<ContactsFragment>().firstOrNull()?.view
                ?.findViewById<TextView>(R.id.empty_contact_message)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals(main.getString(R.string.contact_error), empty.text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.swipeEmptyContacts).visibility)
    }

    @Test
    fun updatesShowCompletedMilestonesNewestFirstThenIncomplete() {
        val main = openMainScreen()
        main.openOrder()
        val rows = main.tab<UpdatesFragment>(R.id.update_list).second.rows()
        // The two completed milestones come first, newest first; the incomplete one is last, and
        // its date reads Incomplete while completed dates start with Completed:.
        assertEquals(listOf("Title commitment available", "Order created", "Closing complete"), rows.map { it.text(R.id.update_message) })
        assertEquals("Incomplete", rows[2].text(R.id.update_date))
        assertEquals(true, rows[0].text(R.id.update_date).startsWith("Completed: "))
        // Icons are checked by resource id: a completed milestone uses its normal drawable, an
        // incomplete one the _faded variant.
        assertEquals(R.drawable.titlecommitmentavailable, shadowOf(rows[0].findViewById<ImageView>(R.id.update_drawable).drawable).createdFromResId)
        assertEquals(R.drawable.closingcomplete_faded, shadowOf(rows[2].findViewById<ImageView>(R.id.update_drawable).drawable).createdFromResId)
    }
}
