/*
 * Turns a list of TaskInfo records into Update rows inside an observable list, built once when the
 * object is constructed. Each task's completed date decides both its date text and whether its
 * badge comes from the full or the faded drawable table. Badge codes are lower-cased before
 * lookup, and empty or unmatched codes fall back to the order-created badge.
 */
package com.calsatro.purchase.ui.updates.updatedata

import androidx.databinding.ObservableArrayList
import com.calsatro.purchase.R
import com.calsatro.purchase.util.formatDateAndTime
import io.swagger.client.models.TaskInfo

private const val COMPLETED_PREFIX = "Completed: "

data class UpdateData(val updateList: ArrayList<TaskInfo>) {

    /**
     * Badge drawables for completed tasks, keyed by lower-case badge code.
     */
    private val drawableTable = mapOf<String, Int>(
        "cleartoschedule" to R.drawable.cleartoschedule,
        "closingcomplete" to R.drawable.closingcomplete,
        "closingscheduled" to R.drawable.closingscheduled,
        "disbursementcomplete" to R.drawable.badgedisbursement,
        "ordercreated" to R.drawable.ordercreated,
        "surveydocapproved" to R.drawable.surveydocapproved,
        "surveydocreceived" to R.drawable.surveydocrecieved,
        "titlecommitmentavailable" to R.drawable.titlecommitmentavailable,
        "titlecommitmentreviewedfinalized" to R.drawable.titlecommitmentreviewedfinalized
    )

    /**
     * Uses the same keys as drawableTable and serves tasks that have no completed date.
     */
    private val drawableTableFaded = mapOf<String, Int>(
        "cleartoschedule" to R.drawable.cleartoschedule_faded,
        "closingcomplete" to R.drawable.closingcomplete_faded,
        "closingscheduled" to R.drawable.closingscheduled_faded,
        "disbursementcomplete" to R.drawable.disbursementcomplete_faded,
        "ordercreated" to R.drawable.ordercreated_faded,
        "surveydocapproved" to R.drawable.surveydocapproved_faded,
        "surveydocreceived" to R.drawable.surveydocrecieved_faded,
        "titlecommitmentavailable" to R.drawable.titlecommitmentavailable_faded,
        "titlecommitmentreviewedfinalized" to R.drawable.titlecommitmentreviewedfinalized_faded
    )

    /**
     * Filled in updateList order during initialisation; nothing here rebuilds it if updateList
     * changes later.
     */
    val items = ObservableArrayList<Update>().also {

        for (task in updateList) {

            var badgeCode: Int? = null

            val date = if (task.completedDate != null)
                // A task without a completed date shows the literal "Incomplete" instead.
                COMPLETED_PREFIX + task.completedDate.toString().formatDateAndTime()
            else
                "Incomplete"

            // A null name or null instructions become empty strings, because Update's text fields
            // are non-null.
            val message = if (task.name != null)
                task.name.toString() else ""

            // Lower-casing lets a code such as "OrderCreated" match the "ordercreated" key; a code
            // found in neither table leaves badgeCode null here.
            if (!task.badgeCode.isNullOrEmpty()) {
                badgeCode = if (task.completedDate != null)
                    drawableTable[task.badgeCode.toString().toLowerCase()]
                else
                    drawableTableFaded[task.badgeCode.toString().toLowerCase()]
            }

            // Unknown or missing badge codes fall back to the "order created" badge
            if (badgeCode == null) {
                // Completion state picks the full or faded fallback, in the same way as the table
                // lookup above.
                badgeCode = if (task.completedDate != null)
                    R.drawable.ordercreated
                else
                    R.drawable.ordercreated_faded
            }

            val instructions = if (task.instructions != null)
                task.instructions.toString() else ""

            it.add(
                Update(
                    date,
                    message,
                    instructions,
                    badgeCode
                )
            )
        }
    }

}
