package app.sheet

/** What a sheet's buttons can do: [close] it. */
class SheetScope(val onClose: () -> Unit) {
    /** Closes the sheet. */
    fun close() {
        onClose()
    }
}
