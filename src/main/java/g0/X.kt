package g0

/** A marker value a composer hands along with a change-list swap; it carries nothing. */
class X
