package app.callbacks

/** Runs once when a saved-state registry is attached to its owner. */
fun interface InitCallback {
    fun invoke()
}
