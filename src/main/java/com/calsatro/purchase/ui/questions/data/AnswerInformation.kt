/*
 * Wraps one answer input with its format code and required flag, and turns the typed text into the
 * answer string to submit. A hidden answer row yields an empty string. Phone and currency answers
 * are run through the matching formatting helpers, and any other format is returned as typed.
 */
package com.calsatro.purchase.ui.questions.data

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.calsatro.purchase.ui.questions.CURRENCY_QUESTION
import com.calsatro.purchase.ui.questions.PHONE_QUESTION
import com.calsatro.purchase.util.partialFormatCurrency
import com.calsatro.purchase.util.unformatCurrencyAnswer
import com.calsatro.purchase.util.unformatPhoneAnswer
import java.io.Serializable

class AnswerInformation(val answerArea : EditText, val answerFormat : Int, val required : Boolean) : Serializable{

    fun cleanAnswer(): String {
        var answerString = answerArea.text.toString()
        // The cast throws unless the EditText's direct parent is a LinearLayout. When that row is
        // GONE, any typed text is discarded.
        if((answerArea.parent as LinearLayout).visibility == View.GONE){
            answerString = ""
        }
        else if (answerFormat == PHONE_QUESTION) {
            answerString = unformatPhoneAnswer(answerString)
        }
        else if (answerFormat == CURRENCY_QUESTION) {
            // A currency answer is unformatted, then partially reformatted.
            answerString = partialFormatCurrency(unformatCurrencyAnswer(answerString))
        }

        return(answerString)
    }
}
