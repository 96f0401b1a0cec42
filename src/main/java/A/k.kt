package A

/** A transition's running animations. */
class k {
    val animations = ArrayList<TransitionAnimation>()

    /** Removes [animation]. */
    fun b(animation: TransitionAnimation) {
        animations.remove(animation)
    }
}
