package flags

/** A field of [bitWidth] bits in a flags word whose set value is [value]. */
data class FlagField(val bitWidth: Int, val value: Int)
