package navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/** A back-stack entry of the navigation controller. */
typealias BackStackEntry = NavBackStackEntry

/** What an entry saves: its arguments, and the controller that writes its saved state. */
class EntryState(private val entry: NavBackStackEntry) {
    val savedStateController = SavedStateController(entry)

    fun arguments(): Bundle? = entry.arguments

    /** Writes the entry's saved state into a bundle. */
    class SavedStateController(private val entry: NavBackStackEntry) {
        fun performSave(outBundle: Bundle) = entry.saveState(outBundle)
    }
}

/** The entry's saved-state view. */
val NavBackStackEntry.state: EntryState get() = EntryState(this)

/** Holds the view-model stores of the controller's back-stack entries. */
class NavigationViewModel : androidx.lifecycle.ViewModel()
