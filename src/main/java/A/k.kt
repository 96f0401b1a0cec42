package A

/** A transition's running animations. */
class k {
    val animations = ArrayList<j_2>()

    /** Removes [animation]. */
    fun b(animation: j_2) {
        animations.remove(animation)
    }
}
