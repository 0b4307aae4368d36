/*
 * Turns Date values into text from a pattern string, building a new SimpleDateFormat on every call
 * so no formatter instance is shared. The builder variants compute the pattern first and then hand
 * it to the plain methods.
 */
package app.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    /**
     * No locale is passed, so the JVM default locale decides month and day names.
     */
    private fun createFormat(format: String): SimpleDateFormat {
        return SimpleDateFormat(format)
    }

    private fun createLocalizedFormat(format: String, locale: Locale): SimpleDateFormat {
        return SimpleDateFormat(format, locale)
    }

    fun formatDate(date: Date, format: String): String {
        return createFormat(format).format(date)
    }

    fun formatWithLocale(date: Date, format: String, locale: Locale): String {
        return createLocalizedFormat(format, locale).format(date)
    }

    /**
     * The builder runs with this object as receiver and must return the pattern.
     */
    fun formatWith(date: Date, formatBuilder: DateFormatter.() -> String): String {
        val format: String = formatBuilder()
        return formatDate(date, format)
    }

    /**
     * A null date yields an empty string instead of throwing.
     */
    fun formatSafely(date: Date?, format: String): String {
        return if (date != null) {
            try {
                formatDate(date, format)
            } catch (e: ParseException) {
                ""
            }
        } else {
            ""
        }
    }

    fun formatSafelyWith(date: Date?, formatBuilder: DateFormatter.() -> String): String {
        val format = formatBuilder()
        return formatSafely(date, format)
    }
}
