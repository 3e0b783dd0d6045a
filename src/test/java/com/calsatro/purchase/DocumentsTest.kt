/*
 * Tests the Documents tab and the upload screen against the rule's server data. documents opens
 * the main screen, points java.io.tmpdir at the app cache so DocumentApi's temporary files land
 * there, opens the order and returns the tab. upload starts the upload screen from an intent,
 * answers its file picker with a file written to filesDir, and returns the screen. The tests cover
 * the list row, viewing a downloaded PDF and the message shown when no viewer exists, ad hoc and
 * task uploads that reach the server, and the refusal of a text file and an oversized PDF.
 */
package com.calsatro.purchase

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsatro.purchase.ui.documents.DocumentUploadActivity
import com.calsatro.purchase.ui.documents.DocumentsFragment
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.tasks.TasksFragment
import com.calsatro.purchase.util.FILE_TOO_BIG_MESSAGE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server

    @Before
    fun prepareDevice() {
        // Registers pdf with the shadow MimeTypeMap, so lookups by extension give application/pdf,
        // as the viewer and upload checks expect.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
    }

    private fun documents(): Pair<NavigationDrawerActivity, Pair<DocumentsFragment, RecyclerView>> {
        val main = openMainScreen()
        // A device's temporary directory is the app's cache.
        System.setProperty("java.io.tmpdir", main.cacheDir.path)
        // The property is set before the order opens, so any file created for it afterwards goes
        // to the cache.
        main.openOrder()
        return main to main.tab<DocumentsFragment>(R.id.document_list)
    }

    private fun upload(from: Intent, name: String, bytes: ByteArray): DocumentUploadActivity {
        val upload = Robolectric.buildActivity(DocumentUploadActivity::class.java, from).setup().get()
        upload.findViewById<Button>(R.id.browse_files).performClick()
        // The browse button must start ACTION_OPEN_DOCUMENT for a result, and the test answers
        // that same request.
        val picker = shadowOf(upload).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // The picked file is written with the given name and bytes, so the screen's name, type and
        // size checks see exactly them.
        val picked = File(upload.filesDir, name).apply { writeBytes(bytes) }
        // Delivers RESULT_OK with a file Uri to the upload screen as if the picker had returned.
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        return upload
    }

    @Test
    fun documentListShowsTypeAndDateUnderTheOrderHeader() {
        val (_, tab) = documents()
        val row = tab.second.rows().single()
        assertEquals("Title Commitment", row.findViewById<TextView>(R.id.document_title).text.toString())
        // The date field only has to contain the document's date, so surrounding text may change.
        assertTrue(row.findViewById<TextView>(R.id.document_date).text.toString().contains("10-20-2026"))
        assertEquals("12 Oak Street", tab.first.requireView().findViewById<TextView>(R.id.property_address).text.toString())
    }

    @Test
    fun viewingADocumentOpensTheDownloadedFile() {
        val (main, tab) = documents()
        // Clicking the only row downloads the document and starts a viewer for it.
        tab.second.rows().single().performClick()
        val viewer = startedFrom(main)
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
        // The viewer gets a content Uri from the app's provider authority rather than a file path;
        // its last segment names the file in cacheDir.
        assertEquals("com.calsatro.purchase.provider", viewer.data!!.authority)
        val bytes = File(main.cacheDir, viewer.data!!.lastPathSegment!!).readBytes()
        // The downloaded bytes must equal exactly the text the server holds for this document.
        assertEquals("%PDF-1.4 title commitment", String(bytes))

        // Without an app that views the type, the screen says so.
        shadowOf(main.application).checkActivities(true)
        // After checkActivities(true), an intent that no activity resolves fails to start, so this
        // second click behaves like a device without a PDF viewer.
        tab.second.rows().single().performClick()
        // Waits until the empty message has text, then checks how it starts.
        val message = settle { tab.first.view?.findViewById<TextView>(R.id.empty_document_message)?.takeIf { it.text.isNotEmpty() } }
        assertTrue(message.text.startsWith("No compatible program"))
    }

    @Test
    fun adHocUploadSendsThePickedFile() {
        val (main, tab) = documents()
        tab.first.requireView().findViewById<Button>(R.id.ad_hoc_button).performClick()
        val upload = upload(shadowOf(main).nextStartedActivity, "contract.pdf", "%PDF-1.4 contract".toByteArray())
        assertEquals("contract.pdf", upload.findViewById<TextView>(R.id.document_name).text.toString())
        upload.findViewById<Button>(R.id.upload_button).performClick()
        settle { upload.takeIf { it.isFinishing } }
        // An ad hoc upload is appended to the first order's documents with type PURCHDOC.
        val documents = server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("documents")
        assertEquals("PURCHDOC", documents.last().asJsonObject.get("type").asString)
    }

    @Test
    fun aFileWithAShortNameIsUploaded() {
        val (main, tab) = documents()
        tab.first.requireView().findViewById<Button>(R.id.ad_hoc_button).performClick()
        // A two-letter base name must still upload, with the format taken from the extension as
        // pdf.
        val upload = upload(shadowOf(main).nextStartedActivity, "ab.pdf", "%PDF-1.4 ab".toByteArray())
        upload.findViewById<Button>(R.id.upload_button).performClick()
        settle { upload.takeIf { it.isFinishing } }
        val documents = server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("documents")
        assertEquals("pdf", documents.last().asJsonObject.get("documentFormat").asString)
    }

    @Test
    fun uploadFromADocumentRequestCompletesTheTask() {
        val main = openMainScreen()
        main.openOrder()
        val tasks = main.tab<TasksFragment>(R.id.tasks_list)
        // Picks the task by its title, then confirms the dialog the tap shows; the upload then
        // uses the result request the main screen started.
        tasks.second.rows().first { it.findViewById<TextView>(R.id.task_title).text.toString() == "Upload the payoff statement" }.performClick()
        settle { ShadowAlertDialog.getLatestDialog() as AlertDialog? }.tap(AlertDialog.BUTTON_POSITIVE)
        val request = shadowOf(main).nextStartedActivityForResult.intent
        val upload = upload(request, "payoff.pdf", "%PDF-1.4 payoff".toByteArray())
        upload.findViewById<Button>(R.id.upload_button).performClick()
        settle { upload.takeIf { it.isFinishing } }
        // Success returns RESULT_OK, marks task 12 Completed and files the document as PAYOFF.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        val task = server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("tasks").first { it.asJsonObject.get("id").asInt == 12 }
        assertEquals("Completed", task.asJsonObject.get("status").asString)
        assertEquals("PAYOFF", server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("documents").last().asJsonObject.get("type").asString)
    }

    @Test
    fun unsupportedTypeAndOversizedFileAreRefused() {
        val (main, tab) = documents()
        tab.first.requireView().findViewById<Button>(R.id.ad_hoc_button).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // A .txt pick hides the upload button and shows a dialog with a non-empty message.
        val text = upload(intent, "notes.txt", "notes".toByteArray())
        assertEquals(View.GONE, text.findViewById<View>(R.id.upload_button).visibility)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message.toString().isNotEmpty())

        // The same intent starts a second screen with 26 * 1024 * 1024 = 27,262,976 zero bytes
        // named .pdf, so only size can refuse it; the refusal comes after pressing upload.
        val big = upload(intent, "scan.pdf", ByteArray(26 * 1024 * 1024))
        big.findViewById<Button>(R.id.upload_button).performClick()
        // Waits for a dialog whose message contains FILE_TOO_BIG_MESSAGE, so the earlier type
        // dialog is skipped.
        val error = settle { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.takeIf { shadowOf(it).message.toString().contains(FILE_TOO_BIG_MESSAGE) } }
        assertTrue(error.isShowing)
    }
}
