/*
 * Exercises an order's task tab and the checklist it opens: the task list and its header, task
 * details, the question screens and the closing banners. Every test signs in with openMainScreen,
 * opens an order from the list and waits in tab<TasksFragment> until the tasks list has rows. It
 * then reads views, or the server's data JSON to see what was saved. Each checklist category is
 * its own QuestionsActivity, and the next button starts a new one, so questions waits both for the
 * started intent and for the question box to fill. Tests that change the server's data do so
 * before openMainScreen, so the app loads the edited orders.
 */
package com.calsatro.purchase

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calsatro.purchase.ui.adapters.TaskAdapter
import com.calsatro.purchase.ui.documents.DocumentUploadActivity
import com.calsatro.purchase.ui.navigationdrawer.NavigationDrawerActivity
import com.calsatro.purchase.ui.questions.QuestionsActivity
import com.calsatro.purchase.ui.tasks.TasksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TasksTest {
    @get:Rule
    val standIn = StandInRule()
    private val server get() = standIn.server

    /**
     * Reads the title of every row the list lays out, in display order.
     */
    private fun titles(list: RecyclerView) = list.rows().map { it.findViewById<TextView>(R.id.task_title).text.toString() }

    /**
     * Returns the main screen along with the tasks fragment and its list; inactive switches to
     * inactive orders first.
     */
    private fun tasks(inactive: Boolean = false): Pair<NavigationDrawerActivity, Pair<TasksFragment, RecyclerView>> {
        val main = openMainScreen()
        main.openOrder(inactive)
        return main to main.tab<TasksFragment>(R.id.tasks_list)
    }

    private fun openTask(list: RecyclerView, title: String): AlertDialog {
        list.rows().first { it.findViewById<TextView>(R.id.task_title).text.toString() == title }.performClick()
        // Clicking a row shows a dialog titled after the task; matching the title keeps an older
        // dialog from being picked up.
        return settle { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.takeIf { shadowOf(it).title == title } }
    }

    private fun openChecklist(main: NavigationDrawerActivity, list: RecyclerView): QuestionsActivity {
        // Accepting the seller form task's dialog opens the checklist.
        openTask(list, "Seller information form").tap(AlertDialog.BUTTON_POSITIVE)
        return questions(main)
    }

    private fun questions(from: android.app.Activity): QuestionsActivity {
        val questions = Robolectric.buildActivity(QuestionsActivity::class.java, startedFrom(from)).setup().get()
        // Questions load in the background, so the screen counts as ready once the box holds any
        // child.
        settle { questions.findViewById<LinearLayout>(R.id.question_box).takeIf { it.childCount > 0 } }
        return questions
    }

    private fun QuestionsActivity.answers() = findViewById<LinearLayout>(R.id.question_box)

    /** The checklist's last category, reached after answering the first one's yes/no with no. */
    private fun payoffCategory(): QuestionsActivity {
        val (main, tab) = tasks()
        val property = openChecklist(main, tab.second)
        // Answering no to the first category's yes/no question leads the next button to the payoff
        // category.
        property.answers().findViewById<RadioButton>(R.id.no_radio).performClick()
        property.findViewById<Button>(R.id.nextButton).performClick()
        return questions(property)
    }

    @Test
    fun taskListShowsPendingAndCompletedTasksUnderTheOrderHeader() {
        val (_, tab) = tasks()
        val (fragment, list) = tab
        val view = fragment.requireView()
        // The header shows the first order's address and closing date.
        assertEquals("12 Oak Street", view.findViewById<TextView>(R.id.propertyAddress).text.toString())
        assertEquals("Scheduled Closing: Jan. 19", view.findViewById<TextView>(R.id.closingDate).text.toString())
        // Only pending tasks are listed by default.
        assertEquals(listOf("Seller information form", "Upload the payoff statement", "Tell us how we did"), titles(list))
        val overdue = list.rows()[0].findViewById<TextView>(R.id.task_date)
        // The first task's date is drawn in the red colour resource, which the list uses for an
        // overdue date.
        assertEquals(fragment.resources.getColor(R.color.red, null), overdue.currentTextColor)

        // The completed filter replaces the rows with completed tasks only.
        view.findViewById<Button>(R.id.btn_complete).performClick()
        assertEquals(listOf("Review title commitment"), titles(list))
        view.findViewById<View>(R.id.property_address).performClick()
        // Tapping the address starts an activity whose data path contains the address.
        assertTrue(shadowOf(fragment.requireActivity()).nextStartedActivity.data!!.lastPathSegment!!.contains("12 Oak Street"))
    }

    @Test
    fun taskDetailsOfferTheUploadForADocumentRequest() {
        val (main, tab) = tasks()
        val dialog = openTask(tab.second, "Upload the payoff statement")
        assertEquals("Upload your latest payoff statement.", shadowOf(dialog).message.toString())
        dialog.tap(AlertDialog.BUTTON_POSITIVE)
        // The document task's positive button starts the upload screen for a result.
        assertEquals(DocumentUploadActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun checklistShowsCategoriesTypesAndSubQuestions() {
        val (main, tab) = tasks()
        val property = openChecklist(main, tab.second)
        assertEquals("Property", property.findViewById<TextView>(R.id.category).text.toString())
        // The spinner is looked up by id first, and otherwise as the only Spinner among the box's
        // children; its default selection is Gas.
        assertEquals("Gas", property.answers().findViewById<Spinner>(android.R.id.empty)?.selectedItem
            ?: (0 until property.answers().childCount).map { property.answers().getChildAt(it) }.filterIsInstance<Spinner>().single().selectedItem)
        // The tenant follow-up questions sit in the first vertical LinearLayout child, hidden
        // until yes is chosen.
        val tenantBox = (0 until property.answers().childCount).map { property.answers().getChildAt(it) }
            .filterIsInstance<LinearLayout>().first { it.orientation == LinearLayout.VERTICAL }
        assertEquals(View.GONE, tenantBox.visibility)
        property.answers().findViewById<RadioButton>(R.id.yes_radio).performClick()
        assertEquals(View.VISIBLE, tenantBox.visibility)

        property.findViewById<Button>(R.id.nextButton).performClick()
        val payoff = questions(property)
        assertEquals("Payoff", payoff.findViewById<TextView>(R.id.category).text.toString())
        // On the last category, the next button is labelled with the complete text.
        assertEquals(payoff.getString(R.string.complete_title), payoff.findViewById<Button>(R.id.nextButton).text.toString())
    }

    @Test
    fun answersKeptInTheLocalCacheComeBackWhenTheChecklistReopens() {
        val (main, tab) = tasks()
        val property = openChecklist(main, tab.second)
        property.answers().findViewById<RadioButton>(R.id.yes_radio).performClick()
        property.findViewById<Button>(R.id.nextButton).performClick()
        questions(property)

        val reopened = openChecklist(main, tab.second)
        // Moving to the next category keeps the yes answer only on the device: the reopened
        // checklist shows it checked, while the server holds no answer for question 101.
        settle { reopened.answers().findViewById<RadioButton>(R.id.yes_radio).takeIf { it.isChecked } }
        assertTrue(server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("answers").none { it.asJsonObject.get("checklistQuestionId").asInt == 101 })
    }

    @Test
    fun saveSendsTheAnswersAndReturnsToTheMainScreen() {
        val (main, tab) = tasks()
        val property = openChecklist(main, tab.second)
        property.answers().findViewById<RadioButton>(R.id.yes_radio).performClick()
        // Save asks for confirmation; accepting sends the answers and returns to the main screen.
        property.findViewById<Button>(R.id.saveButton).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).tap(AlertDialog.BUTTON_POSITIVE)
        assertEquals(NavigationDrawerActivity::class.java.name, startedFrom(property).component!!.className)
        val answers = server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("answers")
        // The yes answer reaches the server as the string true.
        assertTrue(answers.any { it.asJsonObject.get("checklistQuestionId").asInt == 101 && it.asJsonObject.get("value").asString == "true" })
    }

    @Test
    fun completeWithARequiredAnswerMissingWaits() {
        val payoff = payoffCategory()
        // With both payoff fields empty, the wait dialog counts 1 required field and the last
        // EditText carries the error.
        payoff.findViewById<Button>(R.id.nextButton).performClick()
        val wait = settle { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.takeIf { shadowOf(it).title == "Wait!" } }
        assertEquals("You're not done yet. You have 1 more required field(s)!", shadowOf(wait).message.toString())
        val missing = (0 until payoff.answers().childCount).map { payoff.answers().getChildAt(it) }.filterIsInstance<EditText>()
        assertEquals("Required Question", missing.last().error.toString())
    }

    @Test
    fun completeSavesAnswersAndCompletesTheTask() {
        val payoff = payoffCategory()
        val fields = (0 until payoff.answers().childCount).map { payoff.answers().getChildAt(it) }.filterIsInstance<EditText>()
        // Filling both fields lets complete show its confirmation instead of the wait dialog.
        fields[0].setText("12500000")
        fields[1].setText("5555550106")
        payoff.findViewById<Button>(R.id.nextButton).performClick()
        val confirm = settle { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.takeIf { shadowOf(it).title == "Complete Task" } }
        confirm.tap(AlertDialog.BUTTON_POSITIVE)
        assertEquals(NavigationDrawerActivity::class.java.name, startedFrom(payoff).component!!.className)
        val tasks = server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("tasks")
        // After confirming, task 11 is Completed on the server, and the last stored answer for
        // question 105 is the second field's value.
        assertEquals("Completed", tasks.first { it.asJsonObject.get("id").asInt == 11 }.asJsonObject.get("status").asString)
        val answers = server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("answers").map { it.asJsonObject }
        assertEquals("5555550106", answers.last { it.get("checklistQuestionId").asInt == 105 }.get("value").asString)
    }

    @Test
    fun aRecycledTaskRowShowsTheDateOfItsNewTask() {
        // Removing the third task's due date gives a mix of dated and undated tasks for one
        // recycled row.
        server.data.getAsJsonArray("orders")[0].asJsonObject.getAsJsonArray("tasks")[2].asJsonObject.remove("dueDate")
        val (_, tab) = tasks()
        val adapter = tab.second.adapter as TaskAdapter
        val row = adapter.createViewHolder(tab.second, 0)
        // Binding one holder to positions 0, 2 and 1 mimics recycling: after the undated task, the
        // date views must be visible again and share one colour once a dated task is bound.
        listOf(0, 2, 1).forEach { adapter.bindViewHolder(row, it) }
        assertEquals(View.VISIBLE, row.taskDate.visibility)
        assertEquals(View.VISIBLE, row.taskDay.visibility)
        assertEquals(row.taskDay.currentTextColor, row.taskDate.currentTextColor)
    }

    @Test
    fun scheduledBannerOpensTheClosingDetails() {
        val (_, tab) = tasks()
        val banner = tab.first.requireView().findViewById<View>(R.id.scheduled_status_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // show() is called so the dialog builds its custom view before the fields are read.
        dialog.show()
        val details = shadowOf(dialog).view
        // The purchase price is shown with a dollar sign, grouping commas and cents.
        assertEquals("$350,000.00", details.findViewById<TextView>(R.id.purchase_price_field).text.toString())
        assertEquals("Alex Agent", details.findViewById<TextView>(R.id.agent_name_field).text.toString())
    }

    @Test
    fun completedBannerShowsTheFundsForTheSeller() {
        // Giving the second order's closing schedule a totalAmount makes its completed banner show
        // the funds sent to the seller.
        server.data.getAsJsonArray("orders")[1].asJsonObject.getAsJsonObject("closingSchedule").addProperty("totalAmount", 12500000.0)
        val main = openMainScreen()
        // With inactive set, openOrder switches to the inactive list first; the test expects its
        // first row to be the edited order.
        main.openOrder(inactive = true)
        val message = settle {
            main.tabs().filterIsInstance<TasksFragment>().firstOrNull()?.view
                ?.findViewById<TextView>(R.id.closing_message)?.takeIf { it.text.isNotEmpty() }
        }
        assertTrue(message.text.toString().contains(main.getString(R.string.funds_sent_prefix)))
        assertTrue(message.text.toString().contains("Wire"))
        // A totalAmount of 12500000.0 is shown as $12,500,000.00.
        assertTrue(message.text.toString().contains("$12,500,000.00"))
    }
}
