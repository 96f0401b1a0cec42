package app.unit

/** A size in dp, held as its float [value]. */
class DpBox(val value: Float)
