package com.calsatro.purchase.ui.questions.presenter

/**
 * User-facing error text for a failed save; private to this file.
 */
private const val SAVE_ERROR = "Unable to save to server."
private const val TASK_ERROR = "Unable to complete task."
