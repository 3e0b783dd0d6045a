/*
 * An immutable task row whose date text is already formatted for display.
 */
package com.calsatro.purchase.ui.tasks.data

class Task(
    val type: String,
    val name: String,
    val datePrefix: String,
    val date: String,
    val isCompleted: Boolean,
    val id: Int
)
