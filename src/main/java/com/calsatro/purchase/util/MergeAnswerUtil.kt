/*
 * Returns the value of the newest checklist answer, comparing the latest server answer with an
 * optional local one.
 */
package com.calsatro.purchase.util

import io.swagger.client.models.ChecklistQuestionAnswer
import java.util.Date

fun determineMostRecentAnswer(localAnswer: ChecklistQuestionAnswer?, serverAnswer: MutableList<ChecklistQuestionAnswer>): String {

    var mostRecentServerAnswer = ChecklistQuestionAnswer(dateCreated = null, value = null)
    if (serverAnswer.isNotEmpty()) {
        mostRecentServerAnswer = serverAnswer.first()
        serverAnswer.forEach {
            val dateCreated = mostRecentServerAnswer.dateCreated
            // A null date on the running pick is replaced by any entry; e.g. server dates t1, t3,
            // t2 select t3.
            if (dateCreated == null || it.dateCreated!! > dateCreated) {
                mostRecentServerAnswer = it
            }
        }
    }
    if (mostRecentServerAnswer.value == null) {
        // With no server value, an empty answer with an early fixed date stands in, so the result
        // is never null here.
        mostRecentServerAnswer = ChecklistQuestionAnswer(
            dateCreated = Date(0,0,0),
            value = ""
        )
    }
    if (localAnswer != null && localAnswer.value != null) {
        // Local wins only if strictly newer; an equal date keeps the server value.
        if (mostRecentServerAnswer.dateCreated!! < localAnswer.dateCreated!!) {
            mostRecentServerAnswer = localAnswer
        }
    }
    return mostRecentServerAnswer.value!!
}
