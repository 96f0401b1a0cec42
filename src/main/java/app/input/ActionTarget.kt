package app.input

/** What a click of a menu anchor focuses: [requestFocus] asks for the focus. */
class ActionTarget(val requestFocus: () -> Unit)
