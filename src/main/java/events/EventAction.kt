package events

/** An analytics event handed to the listeners; kind tells which. */
data class EventAction(val kind: Int)
