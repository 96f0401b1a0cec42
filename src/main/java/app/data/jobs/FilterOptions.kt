/*
 * Groups one set of sort, filter, genre, rating and year choices, each of which may be null.
 */
package app.data.jobs

import com.alrolio.jellywave.data.models.filter.MovieFilter
import com.alrolio.jellywave.data.models.filter.SortOrder

data class FilterOptions(
    val sortOrder: SortOrder?,
    val filter: MovieFilter?,
    val genre: String?,
    val rating: String?,
    val year: String?
)
