/*
 * Checks the formatting extensions on plain values: millisecond durations, API date strings, and
 * schedule times converted to milliseconds and back.
 */
package es.melrevex.group.presentationlayer.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Dates and durations as the screens write them, at their boundaries. */
class ExtensionDateTest {

    @Test
    fun podcastDurationsSwitchToHoursAtOneHour() {
        assertEquals("00:00", 0L.formatDurationPodcast())
        // A negative duration is written as zero.
        assertEquals("00:00", (-5_000L).formatDurationPodcast())
        assertEquals("00:59", 59_999L.formatDurationPodcast())
        assertEquals("59:59", 3_599_999L.formatDurationPodcast())
        // 3 600 000 ms is exactly one hour, the first value written with an hours field.
        assertEquals("1:00:00", 3_600_000L.formatDurationPodcast())
    }

    @Test
    fun apiDatesAreWrittenInTheGivenPatternOrLeftEmpty() {
        assertEquals("10 de marzo de 2025", "2025-03-10T09:30:00".dateFormat("dd 'de' MMMM 'de' yyyy"))
        assertEquals("31/12/2024 23:59", "2024-12-31 23:59:00".dateFormat("dd/MM/yyyy HH:mm"))
        assertEquals("", null.dateFormat("dd MMM yyyy"))
        assertEquals("", "mañana".dateFormat("dd MMM yyyy"))
    }

    @Test
    fun schedulesParseOnlyInTheirPattern() {
        val millis = "2025-03-10 21:00:00".formatMMSS("yyyy-MM-dd HH:mm:ss")!!
        assertEquals("21:00", millis.formatMMSS())
        // A string that doesn't match the pattern gives null instead of throwing.
        assertNull("21:00".formatMMSS("yyyy-MM-dd HH:mm:ss"))
    }
}
