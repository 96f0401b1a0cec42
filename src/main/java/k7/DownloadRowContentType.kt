package k7

/** The content type of a download row: none, so every row is of one type. */
class DownloadRowContentType(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
