package L

/** Hears a drag over text: e gets each drag delta, packed as the raw float bits of x (high) and y (low). */
interface f0_2 {
    fun e(delta: Long)
}
