/*
 * Pairs each sort direction with a string resource for its label.
 */
package com.alrolio.jellywave.data.models.filter

import androidx.annotation.StringRes
import com.alrolio.jellywave.R

enum class SortOrder(@param:StringRes val labelRes: Int) {
    Ascending(R.string.azc),
    Descending(R.string.zac)
}
