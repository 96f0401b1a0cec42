package k5

/** Told when a connection attempt reports its progress. */
interface d_2
