package app.semantics

/** The semantics actions used here: [onClick]. */
object SemanticsActions {
    val onClick = androidx.compose.ui.semantics.SemanticsActions.OnClick
}
