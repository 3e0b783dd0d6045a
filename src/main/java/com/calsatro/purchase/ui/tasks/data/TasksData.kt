/*
 * Splits the server's task records into pending and completed display rows, filling defaults for
 * missing fields and formatting dates as text. All pending rows are built first and then all
 * completed rows, and each group keeps the order of the input array.
 */
package com.calsatro.purchase.ui.tasks.data

import androidx.databinding.ObservableArrayList
import io.swagger.client.models.TaskInfo

/**
 * Pattern for SimpleDateFormat: a two-digit month and day, then a four-digit year.
 */
const val TASK_DATE_FORMAT = "MM/dd/yyyy"

data class TasksData(val tasks: Array<TaskInfo>) {

    /**
     * Both lists are filled once, in init, and nothing in this class changes them afterwards.
     */
    val pendingTasks = ObservableArrayList<Task>()
    val completedTasks = ObservableArrayList<Task>()

    init {
        // A task with no completedDate counts as pending, and a missing dueDate leaves its date
        // text empty.
        tasks.forEach { task ->
            if (task.completedDate == null) {
                val type = task.type ?: "Invalid"
                val name = task.name ?: "General Task"
                val formattedDate = if (task.dueDate != null) {
                    java.text.SimpleDateFormat(TASK_DATE_FORMAT).format(task.dueDate!!)
                } else {
                    ""
                }
                // A missing id becomes 0, so several tasks without ids all share id 0.
                val id = task.id ?: 0
                pendingTasks.add(Task(type, name, "Due ", formattedDate, false, id))
            }
        }
        tasks.forEach { task ->
            if (task.completedDate != null) {
                val type = task.type ?: "Invalid"
                val name = task.name ?: "General Task"
                // The check just above guarantees completedDate is non-null here.
                val formattedDate = java.text.SimpleDateFormat(TASK_DATE_FORMAT).format(task.completedDate!!)
                val id= task.id?: 0
                completedTasks.add(Task(type, name, "Completed", formattedDate, true, id))
            }
        }
    }
}
