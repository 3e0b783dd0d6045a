/*
 * Builds the views for one checklist question: a colored label, a text answer field, and per-type
 * variants that either restyle that field (phone, currency) or hide it behind a radio group or
 * spinner. The builders load the saved answer into the hidden EditText first, and the spinner
 * writes each pick back into it. setPhoneFormatter and buildPhoneQuestion both cap input at
 * FORMATTED_PHONE_LENGTH and pass it through numericFilter, but only setPhoneFormatter also
 * attaches the watcher that calls formatPhoneAnswer.
 */
package com.calsatro.purchase.util

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calsatro.purchase.R

import org.json.JSONObject

/**
 * Length of the hint pattern "(999) 999-9999": ten digits plus two parentheses, a space and a dash
 * make 14 characters.
 */
private const val FORMATTED_PHONE_LENGTH = 14

fun makeQuestionLabel(
    context: Context,
    params: LinearLayout.LayoutParams,
    required: Boolean,
    questionText: String
): TextView {
    val label = TextView(context)
    label.layoutParams = params
    label.setTextColor(ContextCompat.getColor(context, R.color.indigo))

    if (required) {
        label.text = questionText
    } else {
        // Optional questions get a space and the optional_label string appended; required ones
        // show the text as given.
        label.text = questionText +
                " " + context.resources.getString(R.string.optional_label)
    }

    return label
}

fun makeAnswerView(
    context: Context,
    params: LinearLayout.LayoutParams
): EditText {

    val answerArea = AppCompatEditText(context)
    answerArea.backgroundTintList =
        android.content.res.ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.md_black_1000
            )
        )
    // Text input with a Done action on the soft keyboard; the phone and currency builders set
    // inputType again afterwards.
    answerArea.inputType = InputType.TYPE_CLASS_TEXT
    answerArea.imeOptions = EditorInfo.IME_ACTION_DONE

    answerArea.layoutParams = params
    answerArea.setTextColor(ContextCompat.getColor(context, R.color.indigo))

    return answerArea
}

/**
 * Lets through digits and the punctuation that the phone and currency formatters write back; any
 * other typed character is dropped.
 */
val numericFilter = InputFilter { source, start, end, _, _, _ ->
    val kept = source.subSequence(start, end).filter { it.isDigit() || it in "()- $,." }
    // Returning null accepts the source unchanged; otherwise the filtered copy replaces it, so
    // pasting "12a3" inserts "123".
    if (kept.length == end - start) null else kept
}

/**
 * Format the answer area as a phone number
 */
fun EditText.setPhoneFormatter() {
    // Assigning filters replaces any filters already on the field, so earlier length or input
    // limits are dropped.
    filters = arrayOf(InputFilter.LengthFilter(FORMATTED_PHONE_LENGTH), numericFilter)

    // Required vars for phone number formatting
    var ignoreTextWatcher = false
    // These locals are captured by the watcher and outlive this call: beforeTextChanged sets the
    // deletion flag and cursor, and afterTextChanged reads them.
    var backSpacePressed = false
    var selection = 0

    /**
     * A TextWatcher to handle placing the () and - in the phone number
     * as it's typed.
     */
    val phoneTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

            if (text.toString() != "" && !ignoreTextWatcher) {
                // The guard is raised around formatPhoneAnswer, so any text it writes back fires
                // this watcher again with the guard set; that nested call skips formatting, and
                // beforeTextChanged does not flag it as a deletion.
                ignoreTextWatcher = true
                formatPhoneAnswer(this@setPhoneFormatter, backSpacePressed, selection)
                ignoreTextWatcher = false
            }
            // This is cleared after each change, emptied text included, so the next edit is not
            // taken as a deletion unless beforeTextChanged flags it again.
            backSpacePressed = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            // More characters replaced (count) than inserted (after) means a deletion. The cursor
            // is recorded before the text changes.
            if (count > after) {
                if (!ignoreTextWatcher) {
                    // Deleting one character gives count 1 and after 0; typing one gives count 0
                    // and after 1, so only the deletion is flagged.
                    backSpacePressed = true
                    selection = selectionStart
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // NOOP
        }

    }
    addTextChangedListener(
        phoneTextWatcher
    )
}

fun buildRadioQuestion(
    answerArea: EditText,
    savedAnswer: String = "",
    context: Context,
    showError: Boolean,
    taskCompleted: Boolean
): ConstraintLayout {
    // The saved answer goes into the hidden field first, so the field holds that value whatever
    // the radio buttons show.
    answerArea.setText(savedAnswer)

    val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val ansView =
        layoutInflater.inflate(R.layout.item_custom_radio, null) as ConstraintLayout
    val ansRadio = ansView.findViewById<RadioGroup>(R.id.radioChoices)
    answerArea.visibility = View.GONE
    // Only the exact strings "true" and "false" check a button; an empty answer shows the error
    // icon when showError is set, and any other value leaves both buttons unchecked with no icon.
    if (savedAnswer == "true") {
        val yesButton = ansRadio.findViewById<RadioButton>(R.id.yes_radio)
        yesButton.isChecked = true
    } else if (savedAnswer == "false") {
        val noButton = ansRadio.findViewById<RadioButton>(R.id.no_radio)
        noButton.isChecked = true
    } else if (savedAnswer == "") {
        if (showError) {
            val radioErrorIcon = ansView.findViewById<ImageView>(R.id.radioError)
            radioErrorIcon.visibility = View.VISIBLE
        }
    }

    // A completed task locks both buttons while keeping the saved choice visible.
    if (taskCompleted) {
        val yesButton = ansRadio.findViewById<RadioButton>(R.id.yes_radio)
        yesButton.isEnabled = false

        val noButton = ansRadio.findViewById<RadioButton>(R.id.no_radio)
        noButton.isEnabled = false
    }
    return ansView
}

fun buildDropdownQuestion(
    answerArea: EditText,
    savedAnswer: String,
    responseTypeData: String?,
    context: Context,
    taskCompleted: Boolean
): Spinner {
    var selectedItem = 0

    answerArea.setText(savedAnswer)

    val answerChoiceSpinner = Spinner(context)
    val spinnerParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    spinnerParams.gravity = Gravity.CENTER

    answerChoiceSpinner.layoutParams = spinnerParams

    if (taskCompleted) {
        answerChoiceSpinner.isEnabled = false
    }

    // responseTypeData must be a JSON object whose "value" array holds objects that each carry a
    // string "value"; those strings become the choices in array order.
    val openEndedChoices = JSONObject(responseTypeData).getJSONArray("value")

    val openEndedChoiceList: ArrayList<String> = arrayListOf()

    for (i in 0 until openEndedChoices.length()) {
        val nextItem = openEndedChoices.getJSONObject(i).getString("value").toString()
        openEndedChoiceList.add(nextItem)
        // For choices [A, B] and saved answer "B", selectedItem becomes 1; with no match it stays
        // 0, and with duplicates the last match wins.
        if (openEndedChoiceList[i] == savedAnswer) {
            selectedItem = i
        }
    }

    answerChoiceSpinner.adapter = ArrayAdapter(
        context,
        R.layout.purple_spinner_item,
        openEndedChoiceList
    )

    answerChoiceSpinner.setSelection(selectedItem)

    answerChoiceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
        ) {
            // Each pick overwrites the hidden field with the chosen string, so the field holds the
            // current choice.
            answerArea.setText(openEndedChoiceList[position])
        }

        override fun onNothingSelected(parent: AdapterView<*>) {

        }

    }

    answerArea.visibility = View.GONE

    return answerChoiceSpinner
}

fun buildPhoneQuestion(answerArea: EditText) {
    answerArea.inputType = InputType.TYPE_CLASS_PHONE
    answerArea.isSingleLine = true
    // Unlike setPhoneFormatter, no watcher is added here, so the hint shows the target shape but
    // typed digits are not reformatted by this function.
    answerArea.hint = "(999) 999-9999"
    answerArea.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(FORMATTED_PHONE_LENGTH), numericFilter)
}

fun buildCurrencyQuestion(answerArea: EditText) {
    answerArea.inputType = InputType.TYPE_CLASS_NUMBER
    answerArea.isSingleLine = true
    // Only numericFilter is set, which replaces any length filter, so currency answers have no
    // length cap.
    answerArea.filters = arrayOf(numericFilter)
}
