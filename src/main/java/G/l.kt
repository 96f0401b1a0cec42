package G

/** A scroll container's waiting bring-into-view requests [a]. */
class l {
    val a = Requests()
}

/** Waiting bring-into-view requests. */
class Requests {
    val items = ArrayList<y.BringIntoViewRequest>()

    /** Drops [request] (it was cancelled). */
    fun j(request: y.BringIntoViewRequest) {
        items.remove(request)
    }
}
