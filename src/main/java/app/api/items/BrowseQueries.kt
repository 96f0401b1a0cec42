package app.api.items

import com.alrolio.jellywave.data.models.auth.buildGeneralHeader
import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import com.alrolio.jellywave.data.models.items.Items
import com.google.android.gms.internal.measurement.RequestHelpers

/**
 * fetchFilteredItems narrowed by the browse screen's genre and official-rating picks (the items page job's call).
 */
suspend fun ItemsRepository.fetchFilteredItems(
    parentId: String,
    sortBy: String,
    startIndex: Int?,
    limit: Int?,
    filter: MovieFilter?,
    order: SortOrder?,
    selectedGenres: String?,
    selectedRatings: String?
): Items = apiInterface.getPickedItems(
    header = buildGeneralHeader(),
    url = RequestHelpers.serverUrl("Items"),
    parentId = parentId,
    sortBy = sortBy,
    recursive = true,
    startIndex = startIndex,
    limit = limit,
    filter = filter,
    order = order,
    genres = selectedGenres,
    officialRatings = selectedRatings
)
