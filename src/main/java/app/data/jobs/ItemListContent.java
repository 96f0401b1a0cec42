package app.data.jobs;

import com.alrolio.jellywave.data.models.items.Item;

import g0.U_2;

import java.util.List;
import java.util.Set;

public final class ItemListContent
implements U7.p_2 {
    public final List items;
    public final boolean enabled;
    public final U7.k onClick;
    public final H3.C_2 navigator;
    public final U7.k onLongClick;
    public final Set selectedIds;

    public ItemListContent(List items, boolean enabled, U7.k onClick, H3.C_2 navigator, U7.k onLongClick, Set selectedIds) {
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.navigator = navigator;
        this.onLongClick = onLongClick;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        F.j_2 scope = (F.j_2)obj;
        int index = ((Number)obj2).intValue();
        g0.r_2 composer = (g0.r_2)obj3;
        int changed = ((Number)obj4).intValue();
        int dirty;
        // When the 6 bits of changed are clear, dirty records whether scope changed (4) or not
        // (2); the 48 bits do the same for index with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 147) != 146)) {
            // index must lie within items; there is no bounds check here.
            Item item = (Item) items.get(index);
            composer.W(1779527756);
            String id = item.getId();
            // selected is true only when the item's id is in selectedIds.
            boolean selected = selectedIds.contains(id);
            boolean enabled = this.enabled;
            boolean changedEnabled = composer.g(enabled);
            U7.k onClick = this.onClick;
            boolean clickChanged = changedEnabled | composer.f(onClick);
            H3.C_2 navigator = this.navigator;
            boolean clickInputsChanged = clickChanged | composer.h(navigator);
            Object rememberedValue = composer.K();
            U_2 empty = g0.m_2.a;
            // A new click handler is built only when enabled, onClick or navigator changed, or
            // nothing is remembered yet; otherwise the remembered one is reused.
            if (clickInputsChanged || rememberedValue == empty) {
                rememberedValue = new ItemClickHandler(enabled, onClick, navigator);
                composer.h0(rememberedValue);
            }
            U7.k clickHandler = (U7.k)rememberedValue;
            boolean changedEnabled2 = composer.g(enabled);
            U7.k onLongClick = this.onLongClick;
            boolean longClickInputsChanged = changedEnabled2 | composer.f(onLongClick);
            Object rememberedValue2 = composer.K();
            // The long-click handler follows the same rule with enabled and onLongClick only.
            if (longClickInputsChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ItemLongClickHandler(onLongClick, enabled);
                composer.h0(rememberedValue2);
            }
            U7.k longClickHandler = (U7.k)rememberedValue2;
            ItemComposablesKt.showItemCard(item, null, this.enabled, selected, clickHandler, longClickHandler, composer, 0, 2);
            // Paired with composer.W above; both run only on this branch.
            composer.p(false);
        } else {
            composer.Q();
        }
        return G7.v_2.a;
    }
}
