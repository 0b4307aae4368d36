package dateutil

import app.common.DateUtils
import java.util.Date
import java.util.TimeZone

/**
 * Both directions use the device's default time zone, so a formatted date parses back the same.
 */
class DateConverter {
    fun formatDate(date: Date?): String = DateUtils.formatIso(date, TimeZone.getDefault())

    fun parseDate(date: String): Date? = DateUtils.parse(date, timeZone = TimeZone.getDefault())


}
