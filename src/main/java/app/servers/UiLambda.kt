package app.servers

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.itemdetail.ItemDetailViewModel
import app.items.compose.ResumeProgressButton
import app.items.compose.TagsSection
import com.alrolio.jellywave.data.models.items.Item

/**
 * Two entries of the item detail list: the play button that shows the time left (kind 0, made from the item, its
 * type and a context) and the item's tags (kind 2, made from the navigator, the view model and the item).
 */
class UiLambda private constructor(
    private val kind: Int,
    private val item: Item?,
    private val first: Any?,
    private val second: Any?,
) {
    constructor(item: Item?, itemType: String?, context: Context) : this(0, item, itemType, context)

    constructor(navigator: NavController, viewModel: ItemDetailViewModel, item: Item?, kind: Int) :
        this(kind, item, navigator, viewModel)

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 0) {
            val context = second as Context
            ResumeProgressButton(item, (first as String?) ?: "") {
                // The video player takes the item to play as the "item" extra.
                val intent = Intent().setClassName(context, "com.alrolio.jellywave.player.VlcPlayerActivity")
                intent.putExtra("item", item)
                context.startActivity(intent)
            }
        } else {
            TagsSection(first as NavController, second as ItemDetailViewModel, item)
        }
    }
}
