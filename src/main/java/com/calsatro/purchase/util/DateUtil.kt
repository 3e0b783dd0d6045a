/*
 * Converts date strings between the patterns declared below and compares dates with today. Every
 * formatter uses English month and day names. The three converters return a fixed fallback string
 * when parsing fails, while isBeforeToday and parseFullDateString let parse errors reach the
 * caller.
 */
package com.calsatro.purchase.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val UNFORMATTED_DATE_PATTERN = "yyyy-MM-dd"
const val FORMATTED_DATE_PATTERN = "EEE MMM dd yyyy"

const val DATE_AND_TIME_PATTERN = "MM/dd/yy h:mm a"
/**
 * kk counts hours from 1 to 24, unlike HH in the next pattern, which counts from 0 to 23.
 */
const val FULL_DATE_PATTERN = "EEE MMM dd kk:mm:ss z yyyy"
const val DATE_TO_STRING_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy"

/**
 * Reverses formatDate, turning a FORMATTED_DATE_PATTERN string into UNFORMATTED_DATE_PATTERN, or
 * returning an empty string if it doesn't parse.
 */
fun String.unformatDate(): String {
    val formattedFormatter = SimpleDateFormat(FORMATTED_DATE_PATTERN, Locale.ENGLISH)
    val unformattedFormatter = SimpleDateFormat(UNFORMATTED_DATE_PATTERN, Locale.ENGLISH)

    return try {
        unformattedFormatter.format(formattedFormatter.parse(this))
    } catch (exception: ParseException) {
        ""
    }
}

fun String.formatDate(): String {
    val unformattedFormatter = SimpleDateFormat(UNFORMATTED_DATE_PATTERN, Locale.ENGLISH)
    val formattedFormatter = SimpleDateFormat(FORMATTED_DATE_PATTERN, Locale.ENGLISH)
    // An unparsable string, including an empty one, returns the prompt text instead of a date.
    return try {
        formattedFormatter.format(unformattedFormatter.parse(this))
    } catch (exception: ParseException) {
        "Tap here to select a date."
    }
}

fun String.formatDateAndTime(): String {
    val oldFormatter = SimpleDateFormat(FULL_DATE_PATTERN, Locale.ENGLISH)
    val dateAndTimeFormatter = SimpleDateFormat(DATE_AND_TIME_PATTERN, Locale.ENGLISH)
    return try {
        dateAndTimeFormatter.format(oldFormatter.parse(this))
    } catch (exception: ParseException) {
        "Invalid date"
    }
}

fun String.isBeforeToday(): Boolean {
    val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
    // Today's time is cleared, so a date equal to today, which parses to midnight, does not count
    // as before today.
    return dateFormatter.parse(this) < removeTime(Date())
}

/**
 * Returns midnight at the start of the given day in the default time zone.
 */
fun removeTime(date: Date): Date {
    val cal = Calendar.getInstance()
    cal.time = date
    cal[Calendar.HOUR_OF_DAY] = 0
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    cal[Calendar.MILLISECOND] = 0
    return cal.time
}

@Throws(ParseException::class)
fun String.parseFullDateString(): Date {
    // Matches the Date.toString() layout, whose day and month names are always English.
    val dateFormatter = SimpleDateFormat(DATE_TO_STRING_FORMAT, Locale.US)
    return dateFormatter.parse(this)
}
