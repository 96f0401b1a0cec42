package app.util

import util.formatTicks

/** A running time given in server ticks as hours and minutes, as util.formatTicks writes it. */
fun formatRunTime(ticks: Long?, separated: Boolean): String = formatTicks(ticks, separated)
