package textfield

import android.widget.AutoCompleteTextView

/** Shows or hides a text field's clear icon. */
fun interface ClearIconHandler {
    fun animateIcon(show: Boolean)
}

/** Follows whether a dropdown field's popup is showing. */
class DropdownIconHandler(val autoComplete: AutoCompleteTextView) {
    var popupShowing = false
    var iconExpanded = false

    /** Turns the dropdown icon to match the popup. */
    fun setPopupShown(shown: Boolean) {
        iconExpanded = shown
    }
}
