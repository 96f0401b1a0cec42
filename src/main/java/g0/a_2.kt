package g0

/** A position kept in a slot table: the group index [location]. */
class a_2(var location: Int)
