package com.calsatro.purchase.ui.tasks

/**
 * Task type values compared against each task's type string; TIF and Feedback name specific task
 * kinds.
 */
private const val TASK_TYPE_DOCUMENT = "DOCUMENTREQUEST"
private const val TASK_TYPE_FEEDBACK = "Feedback"
private const val TASK_TYPE_TIF = "TIF"
private const val CALL_PERMISSION_REQUEST: Int = 701
private const val FEEDBACK_API_LABEL = "FEEDBACK"
/**
 * Request codes 700 and 701 must stay distinct so results and permission callbacks can be told
 * apart.
 */
const val TASK_REQUEST_CODE: Int = 700
