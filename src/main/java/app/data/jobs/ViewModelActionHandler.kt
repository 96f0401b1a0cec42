package app.data.jobs

import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder
import com.alrolio.jellywave.data.models.items.Item

class ViewModelActionHandler(
    private val viewModel: ItemsViewModel,
    private val action: Int
) : (Any?) -> Unit {
    /**
     * action picks the state that receives value. 0 toggles an Item's id in the selection, 1 to 4
     * set sort, filter, genre and year, and any other number sets selectedRating. value must have the
     * type cast for its action.
     */
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val id = (value as Item).id
                // Removing the last selected id also hides the menu.
                viewModel.selectedEntryIds.value = if (id in viewModel.selectedEntryIds.value) {
                    (viewModel.selectedEntryIds.value - id)
                        .also { updated ->
                            if (updated.isEmpty()) viewModel.menuVisibleState.value = false
                        }
                } else viewModel.selectedEntryIds.value + id
            }

            1 -> viewModel.sortOptionsState.value = value as SortOrder
            2 -> viewModel.selectedFilter.value = value as MovieFilter
            3 -> viewModel.selectedGenres.value = value as String
            4 -> viewModel.selectedYears.value = value as String
            else -> viewModel.selectedRating.value = value as String
        }
    }
}
