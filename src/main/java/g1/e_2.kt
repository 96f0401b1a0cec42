package g1

/** The key of a loaded font in the typeface cache. */
data class e_2(val font: Any?)
