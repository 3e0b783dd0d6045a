package com.calsatro.purchase.ui.tasks.presenter

/**
 * Only these two messages are public; the other messages stay private to this file.
 */
const val EMPTY_TASK_ERROR = "Connection successful, but no tasks were found."
private const val EMPTY_TASK_DETAIL_ERROR = "Connection successful, but no task details were found."
const val TASK_ERROR = "Unable to get tasks."
private const val TASK_DETAIL_ERROR = "Unable to get task details."
private const val STATUS_BANNER_ERROR= "Unable to get Status."
private const val STATUS_BANNER_EMPTY = "Status was not found."
private const val QUESTION_ERROR = "Unable to get Questions."
private const val QUESTION_ERROR_NO_QUESTIONS = "No questions were found. Please try again later."
private const val ANSWER_ERROR = "Unable to get saved Answers."
