package f6

/** Holds an item for a client to bind. */
open class v_2
