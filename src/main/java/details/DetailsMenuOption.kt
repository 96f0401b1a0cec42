/*
 * Defines the five item-details menu entries, each with a fixed English label and a Material icon,
 * and a composable lambda that draws either the label or the icon of one entry. A menu item's text
 * slot and its icon slot can each take such a lambda.
 */
package details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import g0.Composables

/** An entry of the item details menu, with its label and icon. */
enum class DetailsMenuOption(val label: String, val icon: ImageVector) {
    ADD_TO_PLAYLIST("Add to playlist", Icons.Filled.PlaylistAdd),
    DOWNLOAD("Download", Icons.Filled.Download),
    EDIT_IMAGES("Edit images", Icons.Filled.Image),
    EDIT("Edit", Icons.Filled.Edit),
    SHARE("Share", Icons.Filled.Share)
}

/** A menu entry's content by part: 0 its label, 1 its icon. */
class DetailsMenuOptionContent(val option: DetailsMenuOption, val part: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = Composables.run(composer) {
        // Any part other than 0 draws the icon, and the icon is given no content description.
        if (part == 0) Text(option.label) else Icon(option.icon, contentDescription = null)
    }
}
