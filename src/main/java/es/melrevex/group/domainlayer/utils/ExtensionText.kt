/*
 * Text and time helpers: turns titles into lowercase hyphenated slugs and converts durations
 * between milliseconds and clock-style strings.
 */
package es.melrevex.group.domainlayer.utils

import java.util.Locale
import java.util.concurrent.TimeUnit
import org.apache.commons.lang3.StringUtils

fun String.textUrlEncode(): String {

    val punctuationMarks = Regex("[:(,¿?¡!'.&+*)]")
    val spacesLike = Regex("[ /]")

    // Spaces and slashes become hyphens before punctuation is removed, so "Rock & Roll" becomes
    // "Rock-&-Roll", then "rock--roll", then "rock-roll"; accents are stripped last.
    val template = spacesLike.replace(this, "-")

    return StringUtils.stripAccents(
            punctuationMarks.replace(
                    template.lowercase(Locale.getDefault()).replace(" & ", "-"), ""
            ).replace("--", "-")
    )
}


/**
 * Minutes are not wrapped at an hour: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
 */
fun Long.toMMSS(): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    val seconds =
            TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format("%02d:%02d", minutes, seconds)

}

/**
 * A plain number is returned as is, in milliseconds; otherwise the parts are read from the left as
 * h:m:s, m:s or s, so "1:02:03" gives 3723000.
 */
fun String.durationStringToLong(): Long {
    try {
        return toLong()

    } catch (e: NumberFormatException) {
        val rs = this.split(":")
        val (hours, minutes, seconds) = when {
            // Parts beyond the third are ignored, and a non-numeric part throws
            // NumberFormatException from toLong.
            rs.size > 2 -> Triple(rs[0].toLong(), rs[1].toLong(), rs[2].toLong())
            rs.size == 2 -> Triple(0L, rs[0].toLong(), rs[1].toLong())
            rs.size == 1 -> Triple(0L, 0L, rs[0].toLong())
            else -> {
                Triple(0L, 0L, 0L)
            }
        }

        return TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(
                seconds
        )
    }
}
