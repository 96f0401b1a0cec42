package app.blocks

/** A draw [block] taking its drawing scope; [kind] 27 is the only one. */
class TaggedDrawBlock(val kind: Int, val block: Function1<Any?, Any?>)
