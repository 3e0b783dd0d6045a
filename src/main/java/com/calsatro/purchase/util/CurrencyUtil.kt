/*
 * Turns typed amounts into dollar strings and back. formatCurrency keeps only digits and reads the
 * last two as cents, and passes inputs too short for that to partialFormatCurrency. The other
 * helpers pad a decimal string to two cent digits, strip a formatted amount back to its digits, or
 * format a Double.
 */
package com.calsatro.purchase.util

import java.text.NumberFormat
import java.util.Locale

private const val ONE_DIGIT_REGEX_STRING = ".+\\.[0-9]{1}"
private const val TWO_DIGIT_REGEX_STRING = ".+\\.[0-9]{2}"

@SuppressWarnings("NestedBlockDepth")
fun formatCurrency(answer: String): String {
    val dollar: NumberFormat = NumberFormat.getCurrencyInstance()
    var allowZero = false
    var decimalTrunc = 0
    var noDollars: String = ""
    for (char in answer) {
        // Leading zeros are skipped until the first nonzero digit, and at most 11 digits are kept,
        // so "$0012.34" collects "1234".
        if (char.isDigit() && decimalTrunc < 11) {
            if (char != '0' || allowZero) {
                noDollars += char
                decimalTrunc++
                allowZero = true
            }
        }
    }
    // With fewer than three digits there is no dollar part, so "5" becomes "$0.05".
    if (noDollars.length < 3) {
        return "$" + partialFormatCurrency(noDollars)
    }
    val cents = noDollars.substring(noDollars.length - 2)
    val dollarsUnformatted = noDollars.substring(0, noDollars.length - 2).toLong()
    val dollars = dollar.format(dollarsUnformatted)
    // With a US default locale, 12 formats as "$12.00"; cutting the last two characters and adding
    // the cents "34" gives "$12.34".
    return dollars.substring(0, dollars.length - 2).plus(cents)
}

fun partialFormatCurrency(unformattedAnswer: String): String {
    return when (unformattedAnswer.length) {
        1 -> "0.0$unformattedAnswer"
        2 -> "0.$unformattedAnswer"
        else -> if (unformattedAnswer.isNotEmpty()) {
            // Reached for an empty string or three or more digits; "1234" becomes "12.34", and an
            // empty one gives "0.00".
            val decimalLocation = unformattedAnswer.length - 2
            "${unformattedAnswer.subSequence(0, decimalLocation)}.${unformattedAnswer.subSequence(decimalLocation, unformattedAnswer.length)}"
        } else "0.00"
    }
}

fun addCentsDigits(answer: String): String {
    // contains() searches for a match anywhere in the string, so "5.25" is kept, "5.2" becomes
    // "5.20" and "5" becomes "5.00".
    return if (answer.contains(Regex(TWO_DIGIT_REGEX_STRING))) answer
    else if (answer.contains(Regex(ONE_DIGIT_REGEX_STRING))) "${answer}0"
    else "$answer.00"
}

fun unformatCurrencyAnswer(unformattedAnswer: String): String {
    return unformattedAnswer.filter { it.isDigit() }
}

fun formatDoubleToCurrency(unformattedNumber: Double): String {
    // For example, 1234.5 becomes "1234.50", which is shown as "$1,234.50".
    val splitAnswer = String.format(Locale.US, "%.2f", unformattedNumber).split(".")
    // The integer instance adds the default locale's grouping separators, so 1234 becomes "1,234".
    val format = NumberFormat.getIntegerInstance()
    val answer = format.format(splitAnswer[0].toInt())

    return if (splitAnswer[1].length == 1) {
        "$" + answer + "." + splitAnswer[1] + "0"
    } else "$" + answer + "." + splitAnswer[1]
}
