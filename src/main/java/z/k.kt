package z

/** Snapping defaults: a is the fling speed in dp per second from which a fling alone picks the page. */
object k {
    val a: Float = 400f
}
