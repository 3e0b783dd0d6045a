/*
 * Holds the question type codes and the intent extra keys, and builds the intent that opens
 * QuestionsActivity. The screen that receives it must read each extra back under the same key and
 * type.
 */
package com.calsatro.purchase.ui.questions

import android.content.Context
import android.content.Intent
import io.swagger.client.models.ChecklistQuestionAnswer
import io.swagger.client.models.TaskDetail
import java.io.Serializable

const val DROP_DOWN_QUESTION = 3
const val CURRENCY_QUESTION = 4
const val PHONE_QUESTION = 5
const val YES_NO_QUESTION = 2
const val EMAIL_QUESTION = 7

const val ORDER_ID = "orderid"
const val INTENT_TASK = "task"
const val INTENT_MISSED = "missingQuestions"
const val INTENT_LOCAL = "localAnswers"
const val INTENT_DONE_PRESSED = "Done"
const val CATEGORY_INDEX = "categoryindex"
private const val UNFORMATTED_PHONE_LENGTH = 10
const val REQUIRED_ERROR = "Required Question"

fun Context.questionsIntent(
    orderID: Int?,
    categoryIndex: Int,
    localAnswers: HashMap<Int, ChecklistQuestionAnswer>,
    task: TaskDetail,
    missedQuestions: ArrayList<Int>,
    doneWasPressed: Boolean
): Intent {
    val intent = Intent(this, QuestionsActivity::class.java)
    // The cast picks the Serializable overload of putExtra, so a null order id can be stored.
    intent.putExtra(ORDER_ID, orderID as Serializable?)
    intent.putExtra(CATEGORY_INDEX, categoryIndex)
    // HashMap and ArrayList are Serializable, so these go through the same overload.
    intent.putExtra(INTENT_LOCAL, localAnswers)
    intent.putExtra(INTENT_TASK, task)
    intent.putExtra(INTENT_MISSED, missedQuestions)
    intent.putExtra(INTENT_DONE_PRESSED, doneWasPressed)
    return intent
}
