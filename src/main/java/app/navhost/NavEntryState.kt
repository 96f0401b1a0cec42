package app.navhost

/** A navigation host's record of the entries whose transitions have completed. */
class NavEntryState {
    val completed = ArrayList<Any?>()

    /** Marks [entries] as done with their transitions. */
    fun complete(entries: List<*>) {
        completed.addAll(entries)
    }
}
