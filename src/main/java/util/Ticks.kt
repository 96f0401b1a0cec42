package util

import android.content.Context

/** 10,000,000 server ticks make one second. */
private const val TICKS_PER_SECOND = 10_000_000L

/**
 * A running time given in server ticks as hours and minutes ("1h 35m", "42m"); with [separated], preceded by " • "
 * so it can follow other text. No ticks give an empty text.
 */
fun formatTicks(ticks: Long?, separated: Boolean): String {
    if (ticks == null || ticks <= 0) return ""
    val minutes = ticks / TICKS_PER_SECOND / 60
    val text = if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
    return if (separated) " • $text" else text
}

/** The time left to watch, given in server ticks, as "1h 35m left". */
fun formatRemaining(context: Context, ticks: Long): String {
    val text = formatTicks(ticks, false)
    return if (text.isEmpty()) "" else "$text left"
}
