package y

/** The animation that scrolls a container towards its requests: [pending] is the distance still to go. */
class BringIntoViewAnimation {
    var pending: Float = 0f
}
