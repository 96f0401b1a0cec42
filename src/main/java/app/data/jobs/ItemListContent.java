/*
 * Lazy-grid item content. For each grid index it looks up the Item, checks whether the item's id
 * is in selectedIds, and draws it with ItemComposablesKt.showItemCard. The click and long-click
 * handlers, ItemClickHandler and ItemLongClickHandler, are kept in the composition as remembered
 * values, so they are rebuilt only when their inputs change.
 */
package app.data.jobs;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import com.alrolio.jellywave.data.models.items.Item;


import java.util.List;
import java.util.Set;

public final class ItemListContent
implements Function4 {
    public final List items;
    public final boolean enabled;
    public final Function1 onClick;
    public final NavHostController navigator;
    public final Function1 onLongClick;
    public final Set selectedIds;

    public ItemListContent(List items, boolean enabled, Function1 onClick, NavHostController navigator, Function1 onLongClick, Set selectedIds) {
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.navigator = navigator;
        this.onLongClick = onLongClick;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope scope = (LazyGridItemScope)obj;
        int index = ((Number)obj2).intValue();
        Composer composer = (Composer)obj3;
        int changed = ((Number)obj4).intValue();
        int dirty;
        // Each parameter whose bits in changed are zero is probed through composer.changed. For
        // example, changed 0 with an unchanged scope and index gives dirty = 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when dirty & 147 equals 146 and the composer is skipping. With
        // dirty 18, 18 & 147 = 18, so the item is drawn.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // index must lie within items; List.get throws IndexOutOfBoundsException otherwise.
            Item item = (Item) items.get(index);
            composer.startReplaceGroup(1779527756);
            String id = item.getId();
            boolean selected = selectedIds.contains(id);
            boolean enabled = this.enabled;
            boolean changedEnabled = composer.changed(enabled);
            Function1 onClick = this.onClick;
            boolean clickChanged = changedEnabled | composer.changed(onClick);
            NavHostController navigator = this.navigator;
            boolean clickInputsChanged = clickChanged | composer.changedInstance(navigator);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click handler is recreated when enabled, onClick or the navigator instance
            // changed, or when the slot still holds Composer.Companion.getEmpty() on first
            // composition.
            if (clickInputsChanged || rememberedValue == empty) {
                rememberedValue = new ItemClickHandler(enabled, onClick, navigator);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 clickHandler = (Function1)rememberedValue;
            boolean changedEnabled2 = composer.changed(enabled);
            Function1 onLongClick = this.onLongClick;
            boolean longClickInputsChanged = changedEnabled2 | composer.changed(onLongClick);
            Object rememberedValue2 = composer.rememberedValue();
            // Each rememberedValue call reads the next slot in the composition, so the click and
            // long-click sequences must keep this order on every pass.
            if (longClickInputsChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ItemLongClickHandler(onLongClick, enabled);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 longClickHandler = (Function1)rememberedValue2;
            ItemComposablesKt.showItemCard(item, null, this.enabled, selected, clickHandler, longClickHandler, composer, 0, 2);
            // Paired with composer.startReplaceGroup above; both run only on this branch.
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
