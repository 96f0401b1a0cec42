package app.entries

/** An element that a KeyComparator selector reads its sort key from. */
interface Entry
