package app.player

import com.alrolio.jellywave.data.models.items.Item

/** A callback with no value, run when an episode lookup finds nothing. */
fun interface PlayerViewModelCallback {
    operator fun invoke()
}

/** A callback that receives the episode an episode lookup found. */
fun interface PlayerViewModelAction {
    operator fun invoke(item: Item)
}
