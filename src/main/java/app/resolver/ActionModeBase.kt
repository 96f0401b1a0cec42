/*
 * Declares an abstract action-mode API covering title, subtitle, custom view, menu, invalidate and
 * finish. It also adds concrete behaviour: an optional text returned by getText and toString, and
 * an ordering between instances looked up in VisibilityOrder.map.
 */
package app.resolver

import android.view.Menu
import android.view.MenuInflater
import android.view.View

abstract class ActionModeBase {

    abstract fun setTitle(title: CharSequence)

    abstract fun setTitle(resId: Int)

    abstract fun setSubtitle(subtitle: CharSequence)

    abstract fun setSubtitle(resId: Int)

    abstract fun getTitle(): CharSequence?

    abstract fun getSubtitle(): CharSequence?

    abstract fun setCustomView(view: View?)

    abstract fun getCustomView(): View?

    abstract fun invalidate()

    abstract fun finish()

    abstract fun getMenu(): Menu?

    abstract fun getMenuInflater(): MenuInflater?

    abstract fun isTitleOptional(): Boolean

    abstract fun setTitleOptionalHint(titleOptional: Boolean)

    // 0 for instances created with a text, 1 otherwise.
    private val kind: Int

    private var finish = false

    constructor() {
        kind = 1
    }

    constructor(text: String, finish: Boolean) {
        kind = 0
        this.getText = text
        this.finish = finish
    }

    /**
     * Same instance gives 0; a missing rank or equal ranks give null; otherwise the rank
     * difference, e.g. ranks 2 and 5 give -3.
     */
    open fun compareVisibility(visibility: ActionModeBase): Int? {
        if (this === visibility) return 0
        val compareVisibilityFrom: Int? = VisibilityOrder.map[this]
        val compareVisibility: Int? = VisibilityOrder.map[visibility]
        if (compareVisibilityFrom == null || compareVisibility == null) {
            return null
        }
        if (compareVisibilityFrom == compareVisibility)  return null
        return compareVisibilityFrom - compareVisibility
    }

    /**
     * Returns null for instances built with the no-argument constructor.
     */
    open fun getText(): String? {
        return this.getText as String?
    }

    private var getText: Any? = null

    open fun asSelf(): ActionModeBase {
        return this
    }

    /**
     * Text-built instances print their text; others use the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> getText().toString()
            else -> super.toString()
        }
    }
}
