package com.calsatro.purchase.util

import java.util.Calendar
import java.util.Date

object StringUtil {

    fun getDayOfMonthSuffix(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        val n = cal.get(Calendar.DAY_OF_MONTH)
        // 11, 12 and 13 take "th" although they end in 1–3. For example 21 gives "st" and 12 gives
        // "th".
        if (n in 11..13) {
            return "th"
        }
        return when (n % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

}
