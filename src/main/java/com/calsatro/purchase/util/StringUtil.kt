/*
 * Picks the English ordinal suffix for a date's day of month, read through Calendar.getInstance
 * and so in the default time zone.
 */
package com.calsatro.purchase.util

import java.util.Calendar
import java.util.Date

object StringUtil {

    fun getDayOfMonthSuffix(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
        // Days 11 to 13 take "th"; otherwise the last digit decides, so 22 gives "nd" and 30 gives
        // "th".
        if (dayOfMonth in DAYS_SUFFIX_START_TH..DAYS_SUFFIX_END_TH) {
            return "th"
        }
        return when (dayOfMonth % DAYS_REDUCER_MODULO) {
            DAYS_SUFFIX_ST -> "st"
            DAYS_SUFFIX_ND -> "nd"
            DAYS_SUFFIX_RD -> "rd"
            else -> "th"
        }
    }

}
