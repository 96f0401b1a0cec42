package app.data.jobs

import app.widget.compat.NetworkState
import com.alrolio.jellywave.data.models.items.Item

/** The request state of the shown list, as the browse pieces read it. */
typealias ContentState = NetworkState<List<Item>>
