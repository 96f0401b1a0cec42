/*
 * Renders one of two unrelated pieces of UI from a single class: a related-items section for the
 * detail screen, or a top-bar icon button. The private constructor stores a kind flag and six
 * untyped slots. Each public constructor fills them in a fixed order, and invoke casts them back
 * by position, so reordering arguments in either constructor makes those casts throw
 * ClassCastException. Reading MutableState values inside invoke makes Compose recompose when they
 * change.
 */
package app.itemdetail

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.items.compose.AlbumTracksSection
import app.media.PlayerItemAction
import androidx.navigation.NavController
import app.player2.MusicPlayerViewModel
import app.widget.compat.NetworkState
import app.widget.compat.NetworkState.Idle as EmptyState
import app.widget.compat.NetworkState.Error as ErrorState
import app.widget.compat.NetworkState.Loading as LoadingState
import app.widget.compat.NetworkState.Success as NetworkSuccess
import app.topbar.TopBarAction
import app.topbar.TopBarComposables
import app.topbar.TopBarViewModel
import app.ui.handlers.PressedItemAction
import common.LoadingIndicator
import common.ItemsErrorState
import com.alrolio.jellywave.R
import com.alrolio.jellywave.data.models.items.Items

/**
 * Either the list of other releases of an item (kind 0) or a top-bar
 * action button shown while any of five state values is set (kind 1).
 */
class ItemSectionContent private constructor(
    private val kind: Int,
    private val state: MutableState<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
)
{
    /**
     * Kind 1 puts the first state into state, the next four into first to fourth, and the view
     * model into fifth.
     */
    constructor(
        state: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>,
        topBarViewModel: TopBarViewModel,
    ) : this(1, state, secondState, thirdState, fourthState, fifthState, topBarViewModel)

    /**
     * Kind 0 puts pressedItemState into state, then fills first to fifth with itemsState, context,
     * launcher, view model and navigator, in that order.
     */
    constructor(
        itemsState: NetworkState<*>,
        context: Context,
        launcher: ActivityResultLauncher<*>,
        viewModel: MusicPlayerViewModel,
        navigator: NavController,
        pressedItemState: MutableState<*>,
    ) : this(0, pressedItemState, itemsState, context, launcher, viewModel, navigator)

    /**
     * The scope argument is never read.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        if (kind == 0) {
            // Idle draws nothing, Loading draws a spinner and Error draws its message. Only a
            // success with a non-empty list draws more, so an empty list shows neither tracks nor
            // heading.
            when (val itemState = first as NetworkState<*>) {
                EmptyState -> {}
                LoadingState -> LoadingIndicator()

                is ErrorState -> ItemsErrorState(itemState.message)

                is NetworkSuccess<*> -> {
                    val itemsList = (itemState.data as Items).items
                    if (itemsList.isNotEmpty()) {
                        val context = second as Context
                        val launcher = third as ActivityResultLauncher<*>
                        // This remember is keyed on context and launcher only, so the press action
                        // is rebuilt when either of them changes and reused otherwise.
                        val onItemPressed = remember(context, launcher) {
                            PressedItemAction(context, launcher, state, 15)
                        }
                        val viewModel = fourth as MusicPlayerViewModel
                        val navigator = fifth as NavController
                        val onButtonPressed = remember(viewModel, navigator) {
                            PlayerItemAction(viewModel, navigator)
                        }
                        // The tracks come first and the heading after, so the heading ends up
                        // above whatever the caller adds next.
                        AlbumTracksSection(itemsList, onItemPressed, onButtonPressed)
                        Text(
                            text = stringResource(id = R.string.other_releases),
                            modifier = Modifier.padding(horizontal = 10.dp),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // The button shows while any of the five states is non-null, and disappears when all
            // five are null.
            if (state.value != null ||
                (first as MutableState<*>).value != null ||
                (second as MutableState<*>).value != null ||
                (third as MutableState<*>).value != null ||
                (fourth as MutableState<*>).value != null
            ) {
                val topBarViewModel = fifth as TopBarViewModel
                // Built once per topBarViewModel and given to IconButton as its click handler.
                val onClick = remember(topBarViewModel) { TopBarAction(topBarViewModel, 1) }
                IconButton(onClick = onClick, content = TopBarComposables.actionIcon)
            }
        }
    }
}
