/*
 * Checks that DateUtils reads a UTC ISO timestamp without fractional seconds as equal to one with
 * .000, through both parseDate and parseDateSafe.
 */
package app.common

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ISO timestamps the server sends, as DateUtils reads them. */
class DateUtilsTest {

    private val utc = TimeZone.getTimeZone("UTC")

    @Test
    fun isoTimestampWithoutMillisecondsParsesAsWithZeroMilliseconds() {
        val withMillis = DateUtils.parseDate("2024-05-01T10:00:00.000Z", zone = utc)

        assertEquals(withMillis, DateUtils.parseDateSafe("2024-05-01T10:00:00Z", zone = utc))
        assertEquals(withMillis, DateUtils.parseDate("2024-05-01T10:00:00Z", zone = utc))
    }
}
