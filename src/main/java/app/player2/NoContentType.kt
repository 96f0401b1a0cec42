package app.player2

/** The content type of a cell or row of [images]: none, so every one is of one type. */
class NoContentType(val kind: Int, val images: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
