package y

/** The animation that scrolls a container towards its requests: [e] is the distance still to go. */
class p1_2 {
    var e: Float = 0f
}
