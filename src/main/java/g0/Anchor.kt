package g0

/** A position kept in a slot table: the group index [location]. */
class Anchor(var location: Int)
