package app.navigation

/** The navigation options being built: animations in [optionsBuilder] and the destination to pop up to. */
class NavOptionsScope {
    val optionsBuilder = AnimOptions()
    var popUpToId = -1
    var inclusive = false
    var saveState = false
}

/** Enter and exit animation resources; -1 for none set. */
class AnimOptions {
    var enterAnim = -1
    var exitAnim = -1
}
