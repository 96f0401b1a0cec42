package app.util

/** An event message: its scheme and value, duration and id, and its raw data. */
class EventRecord(val scheme: String, val value: String, val duration: Long, val id: Long, val data: ByteArray)
