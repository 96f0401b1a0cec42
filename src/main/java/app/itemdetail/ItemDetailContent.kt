/*
 * Builds the item-detail screen by adding lazy items to a LazyListScope in statement order.
 * itemType decides which sections appear, and item may be null. Most sections are objects built
 * from states and a kind number and then called with the item scope, so what each one shows comes
 * from the NetworkState it is given. relatedItemsState feeds two parts: the ItemSectionContent
 * block, which draws a track section and a heading, and the grid cells added after it once that
 * state is a success.
 */
package app.itemdetail

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.items.compose.ItemHeroDetails
import app.items.compose.PeopleSection
import androidx.navigation.NavController
import app.player2.MusicPlayerViewModel
import app.servers.UiLambda
import app.widget.compat.NetworkState
import app.widget.compat.NetworkState.Success as NetworkSuccess
import com.alrolio.jellywave.data.models.DownloadEntity
import com.alrolio.jellywave.data.models.items.Item
import com.alrolio.jellywave.data.models.items.Items

/**
 * Assembles the sections of the item-detail screen into the hosting LazyColumn.
 * Each section is gated on the item type.
 */
class ItemDetailContent(
    private val itemType: String?,
    private val item: Item?,
    private val relatedItemsState: NetworkState<*>,
    private val context: Context,
    private val navigator: NavController,
    private val itemState: NetworkState<*>,
    private val contentPadding: PaddingValues,
    private val seasonEpisodesState: NetworkState<*>,
    private val selectedState: MutableState<*>,
    private val viewModel: ItemDetailViewModel,
    private val castList: ArrayList<*>,
    private val crewList: ArrayList<*>,
    private val boxSetState: NetworkState<*>,
    private val seasonsState: NetworkState<*>,
    private val seriesEpisodesState: NetworkState<*>,
    private val parentId: String,
    private val personMoviesState: NetworkState<*>,
    private val personSeriesState: NetworkState<*>,
    private val personEpisodesState: NetworkState<*>,
    private val personMusicVideosState: NetworkState<*>,
    private val moviesState: NetworkState<*>,
    private val launcher: ActivityResultLauncher<*>,
    private val musicPlayerViewModel: MusicPlayerViewModel,
    private val pressedItemState: MutableState<*>,
    private val permissionLauncher: ActivityResultLauncher<*>,
    private val selectionState: MutableState<List<DownloadEntity>>,
    private val lazyState: MutableState<List<DownloadEntity>>,
) : (LazyListScope) -> Unit {
    /**
     * Sections are added in statement order, so moving a block moves that section on screen. The
     * hero header is always first, whatever the item type.
     */
    override fun invoke(scope: LazyListScope) = scope.run {
        item { ItemHeroDetails(context, navigator, itemState, contentPadding) }

        if (itemType == "Season") {
            // A season shows one row from seasonEpisodesState. The last argument pairs each
            // ItemRowSection with its state: 0 here, and 1 to 3 for the BoxSet and Series rows
            // below.
            item { ItemRowSection(seasonEpisodesState, navigator, selectedState, 0)(this) }
        }

        if (itemType != "MusicAlbum") {
            // This UiLambda overload takes the item, its type and the context, unlike the one
            // called with 2 further down.
            item { UiLambda(item, itemType, context)(this) }
        }

        // Music albums show this card only when they have an overview
        if (itemType != "MusicAlbum" || !item?.overview.isNullOrEmpty()) {
            // The slot is still added when item is null, and then it renders nothing.
            item { if (item != null) ItemCardContent(item, 0) }
        }

        // Added for every item type, with the cast and crew lists passed as they are.
        item { MediaDetailsContent(navigator, viewModel, item, castList, crewList, 0)(this) }

        item { UiLambda(navigator, viewModel, item, 2)(this) }

        if (itemType != "MusicAlbum" && itemType != "People" && itemType != "Person") {
            // Skipped for music albums and both person types. A null item leaves the slot empty.
            item { if (item != null) ItemCardContent(item, 1) }
        }

        if (itemType == "BoxSet") {
            item { ItemRowSection(boxSetState, navigator, selectedState, 1)(this) }
        }

        if (itemType == "Series") {
            // A series gets two rows in this order: its seasons, then its episodes.
            item { ItemRowSection(seasonsState, navigator, selectedState, 2)(this) }
            item { ItemRowSection(seriesEpisodesState, navigator, selectedState, 3)(this) }
        }

        if (itemType != "MusicAlbum") {
            // Unlike the person-only rows below, this section also appears for People and Person
            // items.
            item { PeopleSection(item, navigator) }
        }

        // Both "People" and "Person" count as a person here. Each gets one row per media kind, and
        // kind 0 to 3 picks the section in SectionRow.
        if (itemType == "People" || itemType == "Person") {
            item { SectionRow(parentId, personMoviesState, navigator, selectedState, 0)(this) }
            item { SectionRow(parentId, personSeriesState, navigator, selectedState, 1)(this) }
            item { SectionRow(parentId, personEpisodesState, navigator, selectedState, 2)(this) }
            item { SectionRow(parentId, personMusicVideosState, navigator, selectedState, 3)(this) }
        }

        // Added for every item type. Kind 4 falls through to the else branch of SectionRow.
        item { SectionRow(parentId, moviesState, navigator, selectedState, 4)(this) }

        item {
            // Shows nothing, a loader or an error until relatedItemsState succeeds. After that it
            // shows the list and a heading that sits directly above the grid cells added next.
            ItemSectionContent(
                relatedItemsState,
                context,
                launcher,
                musicPlayerViewModel,
                navigator,
                pressedItemState,
            )(this)
        }

        if (relatedItemsState is NetworkSuccess<*>) {
            // The success data must be Items, and any other type throws ClassCastException here.
            val list = (relatedItemsState.data as Items).items
            // kind 0 makes the key provider read elements as Item. Keys are built from Id plus
            // list position.
            val keyProvider = ItemKeyProvider(0, list)
            // Adds one lazy item per related element, so a list of 3 adds 3 cells after the
            // heading. With ids a and b the keys are a_0 and b_1. Each cell gets the whole list
            // twice plus its own index.
            items(
                count = list.size,
                key = { index -> keyProvider(list[index]) },
                itemContent = { index -> MediaGridContent(
                    list,
                    list,
                    musicPlayerViewModel,
                    navigator,
                    context,
                    permissionLauncher,
                    selectionState,
                    lazyState,
                )(this, index) },
            )
        }
    }
}
