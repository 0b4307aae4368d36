package app.notifications.ui

import app.common.DateFormatter
import java.util.Date

/** The date in the pattern the builder gives; empty when it cannot be formatted. */
internal fun DateFormatter.tryFormat(date: Date?, formatBuilder: DateFormatter.() -> String): String =
    formatSafelyWith(date, formatBuilder)
