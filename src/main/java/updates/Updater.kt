package updates

/** Brings something up to date. */
fun interface Updater {
    fun update()
}
