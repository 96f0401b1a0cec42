package app.navigation

import app.input.ActionTarget
import app.material.ClickHandler

/** A menu anchor's click action: focuses [target], then runs [handler]; always handled. */
class ClickAction(val handler: ClickHandler, val target: ActionTarget) : () -> Boolean {
    override fun invoke(): Boolean {
        target.requestFocus()
        handler.onClick()
        return true
    }
}
