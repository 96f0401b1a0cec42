package app.menu

/** Tells whether a sheet may close (a Boolean result). */
typealias DismissCheck = () -> Any?
