/*
 * Moshi adapter that maps LocalDate to and from ISO yyyy-MM-dd JSON strings.
 */
package io.swagger.client.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class LocalDateAdapter {
    @ToJson
    fun toJson(value: LocalDate): String {
        return DateTimeFormatter.ISO_LOCAL_DATE.format(value)
    }

    @FromJson
    fun fromJson(value: String): LocalDate {
        // Parsing is strict: text not in yyyy-MM-dd form, such as one with a time part, throws
        // DateTimeParseException.
        return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
