package app.items.compose;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A menu entry drawn from resources: the string resource of its title and its icon. */
public final class ItemModel {
    public final int titleRes;
    public final ImageVector icon;

    public ItemModel(int titleRes, ImageVector icon) {
        this.titleRes = titleRes;
        this.icon = icon;
    }
}
