package app.itemdetail

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.login.ConnectScreenLambda
import app.nav.ScreenNavigator
import app.player2.MusicPlayerViewModel
import app.servers.UiLambda
import app.state.ContentState
import app.state.NetworkSuccess
import app.ui.screens.ScreenLambda
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items

/**
 * Assembles the sections of the item-detail screen into the hosting LazyColumn.
 * Each section is gated on the item type.
 */
class ItemDetailContent(
    private val itemType: String?,
    private val item: Item?,
    private val relatedItemsState: ContentState,
    private val context: Context,
    private val navigator: ScreenNavigator,
    private val itemState: ContentState,
    private val contentPadding: PaddingValues,
    private val seasonEpisodesState: ContentState,
    private val selectedState: MutableState<*>,
    private val viewModel: ItemDetailViewModel,
    private val castList: ArrayList<*>,
    private val crewList: ArrayList<*>,
    private val boxSetState: ContentState,
    private val seasonsState: ContentState,
    private val seriesEpisodesState: ContentState,
    private val parentId: String,
    private val personMoviesState: ContentState,
    private val personSeriesState: ContentState,
    private val personEpisodesState: ContentState,
    private val personMusicVideosState: ContentState,
    private val moviesState: ContentState,
    private val launcher: ActivityResultLauncher<*>,
    private val musicPlayerViewModel: MusicPlayerViewModel,
    private val pressedItemState: MutableState<*>,
    private val permissionLauncher: ActivityResultLauncher<*>,
    private val selectionState: MutableState<*>,
    private val lazyState: MutableState<*>,
) : (LazyListScope) -> Unit {
    /**
     * Sections are added in statement order, so moving a block moves that section on screen. The
     * connect section is always first, whatever the item type.
     */
    override fun invoke(scope: LazyListScope) = scope.run {
        item(content = ConnectScreenLambda(context, navigator, itemState, contentPadding))

        // Only a season gets its episodes row, and it sits above the detail header rather than
        // with the other rows.
        if (itemType == "Season") {
            item(content = ItemRowSection(seasonEpisodesState, navigator, selectedState, 0))
        }

        if (itemType != "MusicAlbum") {
            item(content = UiLambda(item, itemType, context))
        }

        // Music albums show this card only when they have an overview
        if (itemType != "MusicAlbum" || !item?.Overview.isNullOrEmpty()) {
            item(content = ItemCardContent(item, 0))
        }

        item(content = MediaDetailsContent(navigator, viewModel, item, castList, crewList, 0))

        item(content = UiLambda(navigator, viewModel, item, 2))

        // The second card is skipped for albums and for both person spellings, "People" and
        // "Person".
        if (itemType != "MusicAlbum" && itemType != "People" && itemType != "Person") {
            item(content = ItemCardContent(item, 1))
        }

        if (itemType == "BoxSet") {
            item(content = ItemRowSection(boxSetState, navigator, selectedState, 1))
        }

        if (itemType == "Series") {
            item(content = ItemRowSection(seasonsState, navigator, selectedState, 2))
            item(content = ItemRowSection(seriesEpisodesState, navigator, selectedState, 3))
        }

        if (itemType != "MusicAlbum") {
            item(content = ScreenLambda(2, item, navigator))
        }

        // Both "People" and "Person" count as a person here. Each gets one row per media kind, and
        // whichOne 0 to 3 picks the section in SectionRow.
        if (itemType == "People" || itemType == "Person") {
            item(content = SectionRow(parentId, personMoviesState, navigator, selectedState, 0))
            item(content = SectionRow(parentId, personSeriesState, navigator, selectedState, 1))
            item(content = SectionRow(parentId, personEpisodesState, navigator, selectedState, 2))
            item(content = SectionRow(parentId, personMusicVideosState, navigator, selectedState, 3))
        }

        // This row is added for every item type. Index 4 falls to the default MoviesSection branch
        // of SectionRow.
        item(content = SectionRow(parentId, moviesState, navigator, selectedState, 4))

        item(
            content = ItemSectionContent(
                relatedItemsState,
                context,
                launcher,
                musicPlayerViewModel,
                navigator,
                pressedItemState,
            )
        )

        // Grid cells are added only once the related state is NetworkSuccess. Loading and error
        // display comes from the ItemSectionContent item above. The cast throws if the data is not
        // Items.
        if (relatedItemsState is NetworkSuccess<*>) {
            val list = (relatedItemsState.data as Items).Items
            // whichOne 0 makes the key provider read elements as Item. Keys are built from Id plus
            // list position.
            val keyProvider = ItemKeyProvider(0, list)
            items(
                count = list.size,
                key = { index -> keyProvider(list[index]) },
                itemContent = MediaGridContent(
                    list,
                    list,
                    musicPlayerViewModel,
                    navigator,
                    context,
                    permissionLauncher,
                    selectionState,
                    lazyState,
                ),
            )
        }
    }
}
