/*
 * Renders the action row of a top bar: a leading button and an options button that opens a
 * dropdown. In selection mode the leading button shows the back icon and calls onBackClick;
 * otherwise it shows the menu icon and calls onMenuClick. The options button and the dropdown
 * share menuExpanded: a tap sets it true, dismissing sets it false, and DropdownMenuContent also
 * sets it false after any row is chosen.
 */
package app.data.jobs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.alrolio.jellywave.R

class TopBarContent(
    private val isSelectionMode: Boolean,
    private val onMenuClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val onSearchClick: () -> Unit,
    private val onSelectAllClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onAddClick: () -> Unit,
    private val showFilter: Boolean
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton({
            when (isSelectionMode) {
                true -> onBackClick()
                else -> onMenuClick()
            }
        }) {
            Icon(
                painter = if (isSelectionMode) painterResource(R.drawable.back) else painterResource(
                    R.drawable.menu
                ), contentDescription = null
            )
        }
        IconButton({ menuExpanded.value = true }) {
            Icon(painter = painterResource(R.drawable.option), contentDescription = null)
        }
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            content = {
                DropdownMenuContent(
                    onSearchClick,
                    onSelectAllClick,
                    onDeleteClick,
                    onAddClick,
                    showFilter,
                    menuExpanded
                )(this)
            }
        )
    }

}
