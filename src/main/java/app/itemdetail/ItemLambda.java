/*
 * Composable content lambda that renders one piece of an item's detail UI, picked by kind. Kinds 0
 * and 2 draw the item's name through DetailTexts.text, and kind 1 draws
 * DetailsScreensKt.ItemOverview. Kind 3, 4 or any other value draws
 * DetailsScreensKt.MediaStreamSummary. The Composer and the changed-flags Integer arrive as the
 * two invoke arguments.
 */
package app.itemdetail;

import app.items.compose.DetailsScreensKt;

import com.alrolio.jellywave.data.models.items.Item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final int kind;
    public final Item item;

    /**
     * The changed argument is not stored. This constructor and the two-argument one set the same
     * two fields.
     */
    public ItemLambda(Item item, int changed, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iChangedFlags;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                int iIntValue = ((Integer) obj2).intValue();
                // When the low two bits of the flags equal 2 and the composer reports it can skip,
                // the group is skipped and nothing is redrawn. Any other value draws the text.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    String name = this.item.getName();
                    // A null name falls back to the placeholder "Unnamed Playlist".
                    DetailTexts.text(name == null ? "Unnamed Playlist" : name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ((Number) obj2).intValue();
                // The delegated call receives updateChangedFlags(1), whatever flags arrived in
                // obj2.
                iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.ItemOverview(this.item, composer, iChangedFlags);
                break;
            case 2:
                int iIntValue2 = ((Integer) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !composer.getSkipping()) {
                    String name2 = this.item.getName();
                    // Draws the same name text as kind 0 but in bold. Here a null name becomes an
                    // empty string instead of a placeholder.
                    DetailTexts.text(name2 == null ? "" : name2, null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 2, false, 2, 0, null, null, composer, 1572864, 24960, 241598);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                ((Number) obj2).intValue();
                iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.MediaStreamSummary(this.item, composer, iChangedFlags);
                break;
            case 4:
                ((Number) obj2).intValue();
                iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.MediaStreamSummary(this.item, composer, iChangedFlags);
                break;
            default:
                ((Number) obj2).intValue();
                iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.MediaStreamSummary(this.item, composer, iChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public ItemLambda(Item item, int kind) {
        this.kind = kind;
        this.item = item;
    }
}
