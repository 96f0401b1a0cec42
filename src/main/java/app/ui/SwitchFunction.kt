/*
 * Packs many small one-argument lambdas into one Function1 whose behaviour is chosen by the
 * integer kind fixed at construction. Each invoke casts its argument to the type that kind
 * expects. It then returns a derived value: scroll or pager state rebuilt from a saved list, a
 * context unwrapped one level, a navigation parent or start node, a view model built from creation
 * extras, a transition, or Unit after a side effect. An argument of the wrong type ends in a
 * ClassCastException.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import animation.TransitionScope
import animation.Transitions
import animationspec.AnimationSpecs
import androidx.navigation.compose.ComposeNavigator.Destination as ComposeDestination
import composenav.ComposeNavigationViewModel
import androidx.navigation.compose.DialogNavigator.Destination as DialogDestination
import defaults.EmptyValue
import graph.DestinationHierarchy
import grid.GridDefaults
import androidx.compose.foundation.lazy.grid.LazyGridState as GridState
import lambdas.CapturingFunction
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.compose.foundation.lazy.LazyListState as ListStateHolder
import navigation.BackStackEntry
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavGraph as DestinationGraph
import androidx.navigation.NavOptionsBuilder as NavigationOptionsBuilder
import navigation.NavigationViewModel
import androidx.compose.foundation.pager.PagerState as PageState
import androidx.compose.foundation.gestures.ScrollScope as ActionScope
import screens.StateHandleViewModel
import semantics.SemanticsKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsReceiver
import tree.KeyValueNode
import androidx.lifecycle.viewmodel.CreationExtras as CreationArguments

class SwitchFunction(val kind: Int) : Function1<Any, Any?> {
    /**
     * Both arguments are ignored, so every instance made through this constructor runs kind 8.
     */
    constructor(kind: Int, holder: ListStateHolder) : this(8)

    override fun invoke(it: Any): Any? = when (kind) {
        0 -> throw kotlin.jvm.internal.InternalHelpers.notCalledError(it)
        1 -> throw kotlin.jvm.internal.InternalHelpers.notCalledError(it)
        2 -> throw kotlin.jvm.internal.InternalHelpers.notCalledError(it)
        3 -> throw kotlin.jvm.internal.InternalHelpers.notCalledError(it)
        4 -> ((it as KeyValueNode).parent as? KeyValueNode)
        5 -> "${(it as KeyValueNode).key}=${it.value}"
        6 -> { it as Int; null }
        // Rebuilds a list state from a saved two-element list. For example, [3, 120] gives first
        // visible item index 3 and scroll offset 120. Casting to Number accepts any boxed numeric
        // type.
        7 -> ListState(((it as List<*>).get(0) as Number).toInt(), (it.get(1) as Number).toInt())
        8 -> { it as ActionScope; Unit }
        9 -> GridState(((it as List<*>).get(0) as Number).toInt(), (it.get(1) as Number).toInt())
        10 -> { it as Int; GridDefaults.DEFAULT; EmptyValue.INSTANCE }
        11 -> { it as Int; GridDefaults.DEFAULT; -1 }
        12 -> PageState(
            (it as List<*>).get(0) as Int, it.get(1) as Float,
            CapturingFunction(1, it),
        )
        // Kinds 13, 14 and 16 unwrap a single ContextWrapper layer and yield null for a Context
        // that is not a wrapper.
        13 -> ((it as Context) as? ContextWrapper)?.baseContext
        14 -> ((it as Context) as? ContextWrapper)?.baseContext
        15 -> { it as CreationArguments; NavigationViewModel() }
        16 -> ((it as Context) as? ContextWrapper)?.baseContext
        17 -> (it as Context) as? Activity
        18 -> (it as Destination).parent
        // Only a graph has a start destination. A destination that is not a graph, or a start id
        // that findNode cannot resolve, yields null.
        19 -> { val x = it as Destination; (x as? DestinationGraph)?.let { z -> z.findNode(z.startDestinationId) } }
        20 -> { (it as NavigationOptionsBuilder).launchSingleTop = true; Unit }
        21 -> ComposeNavigationViewModel(androidx.lifecycle.ViewModels.createSavedStateHandle(it as CreationArguments))
        // Kind 24 builds its exit transition from the same timed spec arguments as this enter
        // transition.
        22 -> { it as TransitionScope; Transitions.enter(AnimationSpecs.timed(700, 6, null), 2) }
        23 -> {
            // If the initial entry's destination is not a Compose destination, this cast throws
            // before the loop runs. The kind always returns null.
            val destination = ((it as TransitionScope).initialState as BackStackEntry).destination as ComposeDestination
            for (node in DestinationHierarchy.of(destination)) {
                when (node) {
                    is ComposeDestination -> Unit
                    is DialogDestination -> Unit
                }
            }
            null
        }
        24 -> { it as TransitionScope; Transitions.exit(AnimationSpecs.timed(700, 6, null), 2) }
        25 -> (it as BackStackEntry).id
        26 -> { (it as SemanticsReceiver).set(SemanticsKeys.FLAG, Unit); Unit }
        27 -> StateHandleViewModel(androidx.lifecycle.ViewModels.createSavedStateHandle(it as CreationArguments))
        // Returns the parent only when this destination is that parent's start destination. For
        // example, a node with id 5 under a parent whose startDestinationId is 5 yields the
        // parent; any other case gives null. Kinds above 28 behave the same way.
        28 -> (it as Destination).parent?.takeIf { c -> c.startDestinationId == it.id }
        else -> (it as Destination).parent?.takeIf { c -> c.startDestinationId == it.id }
    }
}
