package es.melrevex.group.presentationlayer.utils

import android.content.Context
import android.text.format.DateUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Spanish, the language of the app's texts. */
private val LOCALE_ES = Locale("es", "ES")

/** Forms in which the content APIs send dates, tried in this order. */
private val API_DATE_PATTERNS = listOf(
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd"
)

/** Epoch millis of an API date, or null when the text is no date in a known form. */
private fun String.parseApiDate(): Long? = API_DATE_PATTERNS.firstNotNullOfOrNull { pattern ->
    try {
        // parse(String) need not consume the whole text, so the shorter patterns would also accept
        // the longer forms and drop the time; that is why the longest come first. Lenient parsing
        // is off so that a field like month 13 fails instead of rolling over. Locale.US keeps
        // parsing independent of the device language.
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(this)?.time
    } catch (e: ParseException) {
        // A failed pattern gives null, so firstNotNullOfOrNull goes on to the next pattern.
        null
    }
}

/**
 * The API date written with [pattern] in Spanish, e.g. "2025-03-10T09:30:00" with "dd MMM yyyy"
 * gives "10 mar 2025"; a null or unreadable date gives "".
 */
fun String?.dateFormat(pattern: String): String =
    this?.parseApiDate()?.let { SimpleDateFormat(pattern, LOCALE_ES).format(it) } ?: ""

/** A match date such as "2025-03-10" as "lunes 10 de marzo"; a null or unreadable date gives "". */
fun String?.getReadableDateText(): String = dateFormat("EEEE d 'de' MMMM")

/**
 * The API date told relative to now in the device's language ("hace 2 horas", "ayer"), or the text
 * itself when it is no readable date.
 */
fun String.getColloquialDateText(context: Context): String =
    parseApiDate()?.let {
        // The smallest unit is minutes, so times less than a minute away are still told in
        // minutes.
        DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    } ?: this

/** The date written as [pattern] in epoch millis, or null when it does not match the pattern. */
fun String.formatMMSS(pattern: String): Long? =
    try {
        // Lenient parsing stays on here, unlike parseApiDate, so out-of-range fields roll over
        // rather than fail.
        SimpleDateFormat(pattern, Locale.US).parse(this)?.time
    } catch (e: ParseException) {
        null
    }

/** The clock time of these epoch millis, "HH:mm" in local time: a programme's start or end. */
fun Long.formatMMSS(): String = SimpleDateFormat("HH:mm", LOCALE_ES).format(this)

/**
 * A duration in milliseconds as the player shows it: "mm:ss" under an hour, "H:mm:ss" from an hour
 * on; e.g. 59_999 gives "00:59" and 3_600_000 gives "1:00:00". A negative duration counts as 0.
 */
fun Long.formatDurationPodcast(): String {
    // Clamped before converting, so a negative position never shows a minus sign. toSeconds
    // truncates, which is why 59_999 ms reads "00:59".
    val seconds = TimeUnit.MILLISECONDS.toSeconds(coerceAtLeast(0))
    val hours = seconds / 3600
    val minutes = seconds % 3600 / 60
    val rest = seconds % 60
    // Hours are not padded: 3_725_000 ms is 3725 s and gives "1:02:05". Locale.US keeps the digits
    // ASCII.
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
    else String.format(Locale.US, "%02d:%02d", minutes, rest)
}
