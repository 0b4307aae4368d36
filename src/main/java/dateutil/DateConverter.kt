/*
 * Gives Room a Date-to-String converter pair, and both directions use the device's default time
 * zone.
 */
package dateutil

import androidx.room.TypeConverter
import app.common.DateUtils
import java.util.Date
import java.util.TimeZone

class DateConverter {
    @TypeConverter
    fun formatDate(date: Date?): String = DateUtils.formatIso(date, TimeZone.getDefault())

    @TypeConverter
    fun parseDate(date: String): Date? = DateUtils.parseDate(date, zone = TimeZone.getDefault())


}
