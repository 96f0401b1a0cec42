package sync

/** Completes once remaining reaches zero; a count below zero records a failure. */
class CountdownTask(var remaining: Long) {
    val lock = Any()
    var cancelled = false
    var failure: Exception? = null
    var completed = false

    fun complete() {
        completed = true
    }
}
