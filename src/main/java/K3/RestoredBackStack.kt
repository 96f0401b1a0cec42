package K3

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** The back stack that a navigation state restore adds its entries to. */
class RestoredBackStack {
    val backStack = ArrayList<NavBackStackEntry>()

    /**
     * Adds the entries restored before [entry] that the stack lacks, then [entry] itself; [destination] and
     * [args] are the entry's own.
     */
    fun a(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, restored: List<NavBackStackEntry>) {
        for (restoredEntry in restored) {
            if (restoredEntry !== entry && restoredEntry !in backStack) {
                backStack.add(restoredEntry)
            }
        }
        if (entry !in backStack) {
            backStack.add(entry)
        }
    }
}
