/*
 * Routes one untyped action to navigation according to variant. A String tag goes to TagNavigator
 * on a new IO coroutine, while a People value or an Item goes straight to navigateItem. Each
 * branch casts without checking, so a value of another type, or null, makes the cast throw.
 */
package app.items.compose

import androidx.navigation.NavHostController
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.People
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.navigateItem
import app.itemdetail.ItemDetailViewModel

class NavigationActions(
    val navController: NavHostController,
    val variant: Int
) : Function1<Any?, Unit> {

    /**
     * This constructor ignores viewModel and always selects variant 0, the tag path.
     */
    constructor(viewModel: ItemDetailViewModel, navController: NavHostController) : this(navController, 0)

    override fun invoke(action: Any?) {
        when (variant) {
            0 -> {
                // A new CoroutineScope is created on every call, and the switch back to the main
                // thread happens inside TagNavigator.
                val tag = action as String
                CoroutineScope(Dispatchers.IO).launch(block = TagNavigator(navController, tag))
            }
            1 -> {
                // Variants 1 and 2 behave identically: both pass the value to navigateItem as
                // person.
                val person = action as People
                navigateItem(navController, person = person)
            }
            2 -> {
                val person = action as People
                navigateItem(navController, person = person)
            }
            else -> {
                val item = action as Item
                navigateItem(navController, item = item)
            }
        }
    }
}
