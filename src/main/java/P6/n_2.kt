package P6

import com.alrolio.jellywave.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The root screen's effect: goes to the route the `navigate_to` extra asked for, then clears the request.
 */
class n_2(val activity: MainActivity, val completion: Continuation<Any?>?) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val target = activity.navigateTo.value
        if (target != null) {
            activity.navController.navigate(target)
            activity.navigateTo.value = null
        }
        return Unit
    }
}
