package b0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/** A modal sheet's [state] with its anchors [d], which decide what values the sheet may take. */
@OptIn(ExperimentalMaterial3Api::class)
class q3(val state: SheetState, val d: SheetAnchors)

/** A sheet's anchors: [d] tells whether the sheet may move to a value. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetAnchors(val d: (SheetValue) -> Boolean)
