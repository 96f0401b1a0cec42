package app.material

/** What a click of a menu anchor does: [onClick] toggles the menu. */
class ClickHandler(val onClick: () -> Unit)
