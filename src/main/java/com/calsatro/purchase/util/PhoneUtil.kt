/*
 * Builds the pattern (ddd) ddd-dddd from the digits of a string, once via formatPhone or live in
 * an EditText, and strips it back to bare digits. Both formatters start from "(" and call
 * formatSymbols after each digit, which adds ") " after the third digit and "-" after the sixth.
 */
package com.calsatro.purchase.util

import android.widget.EditText

private const val FORMATTED_PHONE_LENGTH = 14
private const val UNFORMATTED_PHONE_LENGTH = 10
private const val DASH_POSITION = 6
private const val CLOSE_PARENTHESIS_POSITION = 3
private const val CURSOR_DASH_POSITION = 10
private const val CURSOR_CLOSE_PARENTHESIS_POSITION = 6

/**
 * Non-digits are skipped; e.g. "555.123.4567" builds (555) 123-4567, 14 characters, while 9 or 11
 * digits give another length and return empty.
 */
fun formatPhone(phoneNumber: String): String {
    var numbers = "("
    var counter = 0
    val length = phoneNumber.length
    for (index in 0 until length) {
        if (phoneNumber[index].isDigit()) {
            numbers += phoneNumber[index]
            ++counter
            numbers = formatSymbols(false, 0, numbers, counter)
        }
    }
    return if (numbers.length != FORMATTED_PHONE_LENGTH) ""
    else numbers
}

/**
 * Rebuilds the whole field from its digits on each call, then puts the cursor at the end of the
 * new text.
 */
fun formatPhoneAnswer(
    answerArea: EditText,
    backSpacePressed: Boolean,
    selection: Int
) {
    val theAnswer = answerArea.text.toString()
    var counter = 0
    var numbers: String = "("
    if (theAnswer == "(")
        answerArea.setText("")
    val answer = answerArea.text
    val length = answerArea.text.length
    for (index in 0 until length) {
        if (answer[index].isDigit()) {
            numbers += answer[index]
            ++counter
            numbers = formatSymbols(
                backSpacePressed,
                selection,
                numbers,
                counter
            )
        }
    }
    answerArea.setText(numbers)
    if (answerArea.length() > 0)
        answerArea.setSelection(numbers.length)
}

fun formatSymbols(
    backSpacePressed: Boolean,
    selection: Int,
    phoneAnswer: String,
    position: Int
): String {
    var number = phoneAnswer
    when (position) {
        CLOSE_PARENTHESIS_POSITION -> {
            // Without backspace the symbol is always added; with it, selection 7 omits ") " and
            // selection 6 also drops the last digit, and the dash case works the same with 11 and
            // 10.
            if (!backSpacePressed || (selection != CURSOR_CLOSE_PARENTHESIS_POSITION+1 && selection != CURSOR_CLOSE_PARENTHESIS_POSITION))
                number += ") "
            else if (selection == CURSOR_CLOSE_PARENTHESIS_POSITION)
                number = number.subSequence(0, number.length - 1).toString()
        }
        DASH_POSITION -> {
            if (!backSpacePressed || (selection != CURSOR_DASH_POSITION+1 && selection != CURSOR_DASH_POSITION))
                number += "-"
            else if (selection == CURSOR_DASH_POSITION)
                number = number.subSequence(0, number.length - 1).toString()
        }
    }
    return number
}


/**
 * Only exactly ten digits count; any other count returns an empty string.
 */
fun unformatPhoneAnswer(formattedPhone: String): String{
    var numbers = ""
    val length = formattedPhone.length
    for (index in 0 until length){
        if (formattedPhone[index].isDigit()) numbers += formattedPhone[index]
    }
    return if (numbers.length != UNFORMATTED_PHONE_LENGTH) ""
    else numbers
}
