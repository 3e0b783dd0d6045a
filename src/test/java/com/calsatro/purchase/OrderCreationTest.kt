/*
 * Drives the order request flow end to end under Robolectric. Each test signs in through
 * openMainScreen, taps the orders screen's creation button, picks the full-title product on the
 * information screen and builds the request form that follows. A fresh server from StandInRule
 * backs every test. Assertions read both the form's views and what that server recorded in
 * orderRequests and its data JSON. Activities are built by hand from the intents the previous
 * screen started, so each step has to wait in startedFrom or settle before the next screen exists.
 */
package com.calsatro.purchase

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.calsatro.purchase.ui.ordercreation.OrderCreationActivity
import com.calsatro.purchase.ui.ordercreation.OrderInformationActivity
import com.calsatro.purchase.ui.ordercreation.OrderPlacedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OrderCreationTest {
    @get:Rule
    val standIn = StandInRule()
    /**
     * Read through the rule on each access, because the rule makes a new server for every test.
     */
    private val server get() = standIn.server

    /** From the orders list's button through the product choice to the filled-in request form. */
    private fun orderForm(): OrderCreationActivity {
        val main = openMainScreen()
        main.supportFragmentManager.findFragmentById(R.id.content_frame)!!.requireView()
            .findViewById<Button>(R.id.order_creation_button).performClick()
        // The intent the main screen started is passed to buildActivity, so the information screen
        // sees the same extras the app gave it.
        val information = Robolectric.buildActivity(OrderInformationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        information.findViewById<View>(R.id.full_title_button).performClick()
        // startedFrom polls until the information screen has actually started the form.
        return Robolectric.buildActivity(OrderCreationActivity::class.java, startedFrom(information)).setup().get()
    }

    private fun OrderCreationActivity.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun choosingTheProductFillsInTheUsersDetails() {
        val form = orderForm()
        // The form arrives pre-filled from the signed-in user's profile, and the email matches the
        // account openMainScreen signs in with.
        assertEquals("Sam", form.field(R.id.requester_name).text.toString())
        assertEquals("seller@example.com", form.field(R.id.requester_email).text.toString())
        // Typed digits are reformatted as a phone number: 5555550107 becomes (555) 555-0107.
        form.field(R.id.requester_phone).setText("5555550107")
        assertEquals("(555) 555-0107", form.field(R.id.requester_phone).text.toString())
    }

    @Test
    fun placingWithoutTheRequiredFieldsMarksThemAndSendsNothing() {
        val form = orderForm()
        // Clearing the pre-filled name leaves both it and the never-filled address empty, so two
        // fields are expected to carry errors.
        form.field(R.id.requester_name).setText("")
        form.findViewById<Button>(R.id.place_order_button).performClick()
        assertEquals("Required Fields are missing!", shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).title)
        assertEquals("Required field", form.field(R.id.requester_name).error.toString())
        assertEquals("Required field", form.field(R.id.new_order_address).error.toString())
        // The server's order log stays empty, so a failed check sends no request.
        assertTrue(server.orderRequests.isEmpty())
    }

    @Test
    fun placingTheOrderSendsTheRequestAndShowsTheConfirmation() {
        val form = orderForm()
        form.field(R.id.new_order_address).setText("3 Birch Lane")
        form.findViewById<Button>(R.id.place_order_button).performClick()
        // startedFrom waits for the confirmation screen, which the form starts only after it
        // places the order.
        val placed = startedFrom(form)
        assertEquals(OrderPlacedActivity::class.java.name, placed.component!!.className)
        val request = server.orderRequests.single()
        assertEquals("full", request.get("productType").asString)
        // With nothing attached, formFile is sent as the literal text NULL rather than left out.
        assertEquals("NULL", request.get("formFile").asString)
        // Collects the first address line of every stored order to confirm the server saved the
        // new one.
        val orders = server.data.getAsJsonArray("orders").map { it.asJsonObject.getAsJsonObject("info").get("propertyAddressLine1").asString }
        assertTrue(orders.contains("3 Birch Lane"))

        val confirmation = Robolectric.buildActivity(OrderPlacedActivity::class.java, placed).setup().get()
        confirmation.findViewById<Button>(R.id.order_placed_button).performClick()
        // The confirmation button closes its own screen rather than starting another.
        assertTrue(confirmation.isFinishing)
    }

    @Test
    fun anAttachedPurchaseAgreementTravelsWithTheOrder() {
        val form = orderForm()
        form.field(R.id.new_order_address).setText("3 Birch Lane")
        form.findViewById<Button>(R.id.purchase_agreement_button).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).tap(AlertDialog.BUTTON_POSITIVE)
        // Accepting the dialog is what launches the document picker that
        // nextStartedActivityForResult returns here.
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // A real file in the app's files directory gives the picker result a file Uri the form can
        // open.
        val agreement = File(form.filesDir, "agreement.pdf").apply { writeText("%PDF-1.4 agreement") }
        // receiveResult answers the picker's own intent, so the result reaches the request that
        // started it.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(agreement)))
        assertEquals("Purchase Agreement Attached", ShadowToast.getTextOfLatestToast())

        form.findViewById<Button>(R.id.place_order_button).performClick()
        // The upload runs in the background, so settle polls until the request appears; the sent
        // file name keeps the .pdf extension.
        assertTrue(settle { server.orderRequests.firstOrNull() }.get("formFile").asString.endsWith(".pdf"))
        val created = server.data.getAsJsonArray("orders").last().asJsonObject
        // The newest order on the server is expected to hold exactly one document, of type
        // PURCHDOC.
        assertEquals("PURCHDOC", created.getAsJsonArray("documents").single().asJsonObject.get("type").asString)
    }
}
