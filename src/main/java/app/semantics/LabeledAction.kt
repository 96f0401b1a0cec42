package app.semantics

/** A semantics action with an optional label, under a readable name. */
typealias LabeledAction = androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>
