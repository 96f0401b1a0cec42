/*
 * Draws one card of a lazy item row for the index the lazy list passes in, choosing by classId
 * among showItemCard, AudioAwareItemCard and ItemCard. Each branch merges change bits for the
 * scope and the index into the incoming flags. It then either skips to the group end, or reads
 * items.get(index) and opens a replace group with its own key. Inside the group it remembers an
 * ItemClickHandler over navController and an ItemCallback over itemAction, rebuilding each only
 * when its inputs change, and hands both to the card before closing the group. The list,
 * controller and action are shared by every index.
 */
package app.items.compose;

import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import app.data.jobs.ItemComposablesKt;
import app.home.ui.HomeScreenKt;
import com.alrolio.jellywave.data.models.items.Item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Composes one entry of an item row; the class id picks the card and which click and action handlers it gets.
public final class ItemRowContent implements Function4 {
    /**
     * Picks the switch branch in invoke. Values 0 to 9 have their own cases, and any other value,
     * negative ones included, falls to the default ItemCard branch. In cases 0 to 7 both handlers
     * get a tag equal to the case number. Case 8 passes 9 and 8, case 9 passes 10 and 9, and
     * default passes 11 and 10, each pair given as click tag then action tag.
     */
    public final int classId;
    /**
     * Indexed directly with the lazy index in every branch, so each index the caller passes must
     * be below items.size(); otherwise get throws IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * Captured into each ItemClickHandler and compared through changedInstance, which compares by
     * identity, so passing a different controller object rebuilds every click handler.
     */
    public final NavController navController;
    /**
     * Captured into each ItemCallback and compared through composer.changed, which compares with
     * equals, so a new but equal function keeps the callback already remembered.
     */
    public final Function1 itemAction;

    /**
     * Stores i unchanged as classId, so the caller's value selects the branch directly.
     */
    public ItemRowContent(List list, NavController navController, Function1 itemAction, int i) {
        this.classId = i;
        this.items = list;
        this.navController = navController;
        this.itemAction = itemAction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // Used only by case 1, which builds its flags in these variables instead of updating the
        // incoming value in place; the resulting bits are the same as in the other cases.
        int dirtyFlags;
        int scopeBits;
        // The cases share one pattern of flags and remembered handlers. Only the group key, the
        // two tags, the card function, whether a width modifier is built, and the order of the two
        // remembered slots differ.
        switch (this.classId) {
            case 0:
                LazyItemScope columnScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                // The incoming value carries what the caller already knows about each argument;
                // the masks below ask the composer only when the caller left a slot's bits at
                // zero.
                int flags = ((Number) changedArg).intValue();
                // Mask 6 covers the scope's two state bits. 4 records that composer.changed
                // reports a new scope and 2 that it matches the remembered one; for example,
                // incoming 0 with an unchanged scope becomes 2.
                if ((flags & 6) == 0) {
                    if (composer.changed(columnScope)) {
                        flags |= 4;
                    } else {
                        flags |= 2;
                    }
                }
                // Bits 16 and 32 (mask 48) do the same for the index: 32 when composer.changed(index) is
                // true, otherwise 16.
                if ((flags & 48) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // Skips only when (flags & 147) equals 146, meaning bit 1 is clear and bits 2, 16
                // and 128 are set, and the composer is currently skipping. For example, incoming 0
                // with nothing changed yields 18, and 18 & 147 = 18, so the card is composed
                // again. Only an incoming value that already carries bit 128, which this method
                // never sets, can give 128 | 2 | 16 = 146 and reach skipToGroupEnd.
                if ((flags & 147) != 146 || !composer.getSkipping()) {
                    // Read only on the compose path, so a skipped call never touches the list.
                    Item item = (Item) this.items.get(index);
                    // Each case passes its own constant here. Every path that calls startReplaceGroup also calls
                    // composer.endNodeOrReplaceGroup(false) before returning.
                    composer.startReplaceGroup(-1932041878);
                    // Width 160 is fixed for every card in cases 0 to 7; cases 8, 9 and default
                    // pass null instead.
                    Modifier modifier = SizeModifiers.width(Modifier.Companion, 160);
                    // The single | makes both changedInstance calls run every time. Each call uses
                    // a composer slot, so short-circuiting would shift the slots read on later
                    // compositions.
                    boolean navChanged = composer.changedInstance(this.navController) | composer.changedInstance(item);
                    NavController navController = this.navController;
                    // rememberedValue reads the next slot in call order, so this read and the one
                    // for the action handler must keep their order. Case 0 reads the click handler
                    // slot first.
                    Object navValue = composer.rememberedValue();
                    // Composer.Empty marks a slot that was never written, so the first composition
                    // always builds both handlers.
                    Object empty = Composer.Companion.getEmpty();
                    // A new handler is built only when an input changed or composer.rememberedValue() returned
                    // the Composer.Empty marker. Otherwise the object from rememberedValue() is reused as is.
                    if (navChanged || navValue == empty) {
                        navValue = new ItemClickHandler(navController, item, 0);
                        // Stores the new handler in the slot just read, so the next composition
                        // finds it there and hands the same instance to the card.
                        composer.updateRememberedValue(navValue);
                    }
                    Function1 clickHandler = (Function1) navValue;
                    // The action is compared with changed, which uses equals, while the item again
                    // uses changedInstance, which uses identity. Both calls run because of the
                    // non-short-circuit |.
                    boolean actionChanged = composer.changed(this.itemAction) | composer.changedInstance(item);
                    Function1 itemAction = this.itemAction;
                    Object actionValue = composer.rememberedValue();
                    // Reuses the empty marker fetched for the click handler; both checks compare
                    // against the same Composer.Empty constant.
                    if (actionChanged || actionValue == empty) {
                        actionValue = new ItemCallback(itemAction, item, 0);
                        composer.updateRememberedValue(actionValue);
                    }
                    // The click handler is the fifth argument and the action callback the sixth.
                    // AudioAwareItemCard in cases 1 and 2 takes them the other way round, with the
                    // action third and the click fourth.
                    ItemComposablesKt.showItemCard(item, modifier, false, false, clickHandler, (Function1) actionValue, composer, 48, 12);
                    // Closes the replace group opened with -1932041878. It runs only on the
                    // compose path, because the skip path never opened a group.
                    composer.endReplaceGroup();
                } else {
                    // Skips building the handlers and the card, so only composer.skipToGroupEnd() runs.
                    composer.skipToGroupEnd();
                }
                // Both paths return Unit; the card is drawn as a side effect on the composer.
                return Unit.INSTANCE;
            case 1:
                LazyItemScope columnScope2 = (LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Number) changedArg).intValue();
                if ((flags2 & 6) == 0) {
                    if (composer2.changed(columnScope2)) {
                        scopeBits = 4;
                    } else {
                        scopeBits = 2;
                    }
                    // Gives the same bits as case 0's in-place update: the incoming flags plus 2
                    // or 4 for the scope, held in a separate variable.
                    dirtyFlags = flags2 | scopeBits;
                } else {
                    dirtyFlags = flags2;
                }
                if ((dirtyFlags & 48) == 0) {
                    dirtyFlags |= composer2.changed(index2) ? 32 : 16;
                }
                if ((dirtyFlags & 147) != 146 || !composer2.getSkipping()) {
                    Item item2 = (Item) this.items.get(index2);
                    // Case 1 has its own group key. Distinct keys stop one case's remembered
                    // handlers from being read back as another case's.
                    composer2.startReplaceGroup(1886112965);
                    Modifier modifier2 = SizeModifiers.width(Modifier.Companion, 160);
                    boolean actionChanged2 = composer2.changed(this.itemAction) | composer2.changedInstance(item2);
                    Function1 itemAction2 = this.itemAction;
                    // Case 1 reads the action slot before the click slot, the reverse of case 0,
                    // so here the action callback always occupies the first of the two remembered
                    // slots.
                    Object actionValue2 = composer2.rememberedValue();
                    Object empty2 = Composer.Companion.getEmpty();
                    if (actionChanged2 || actionValue2 == empty2) {
                        actionValue2 = new ItemCallback(itemAction2, item2, 1);
                        composer2.updateRememberedValue(actionValue2);
                    }
                    Function1 actionHandler2 = (Function1) actionValue2;
                    boolean navChanged2 = composer2.changedInstance(this.navController) | composer2.changedInstance(item2);
                    NavController navController2 = this.navController;
                    Object navValue2 = composer2.rememberedValue();
                    if (navChanged2 || navValue2 == empty2) {
                        navValue2 = new ItemClickHandler(navController2, item2, 1);
                        composer2.updateRememberedValue(navValue2);
                    }
                    // The third argument is the action callback and the fourth the click handler.
                    // The flags 48 and 0 differ from the 48 and 12 passed to showItemCard.
                    HomeScreenKt.AudioAwareItemCard(item2, modifier2, actionHandler2, (Function1) navValue2, composer2, 48, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same as case 1 apart from the startReplaceGroup constant and tag 2.
            case 2:
                LazyItemScope columnScope3 = (LazyItemScope) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                Composer composer3 = (Composer) composerArg;
                int flags3 = ((Number) changedArg).intValue();
                if ((flags3 & 6) == 0) {
                    if (composer3.changed(columnScope3)) {
                        flags3 |= 4;
                    } else {
                        flags3 |= 2;
                    }
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= composer3.changed(index3) ? 32 : 16;
                }
                if ((flags3 & 147) != 146 || !composer3.getSkipping()) {
                    Item item3 = (Item) this.items.get(index3);
                    composer3.startReplaceGroup(-1904352367);
                    Modifier modifier3 = SizeModifiers.width(Modifier.Companion, 160);
                    boolean actionChanged3 = composer3.changed(this.itemAction) | composer3.changedInstance(item3);
                    Function1 itemAction3 = this.itemAction;
                    Object actionValue3 = composer3.rememberedValue();
                    Object empty3 = Composer.Companion.getEmpty();
                    if (actionChanged3 || actionValue3 == empty3) {
                        actionValue3 = new ItemCallback(itemAction3, item3, 2);
                        composer3.updateRememberedValue(actionValue3);
                    }
                    Function1 actionHandler3 = (Function1) actionValue3;
                    boolean navChanged3 = composer3.changedInstance(this.navController) | composer3.changedInstance(item3);
                    NavController navController3 = this.navController;
                    Object navValue3 = composer3.rememberedValue();
                    if (navChanged3 || navValue3 == empty3) {
                        navValue3 = new ItemClickHandler(navController3, item3, 2);
                        composer3.updateRememberedValue(navValue3);
                    }
                    HomeScreenKt.AudioAwareItemCard(item3, modifier3, actionHandler3, (Function1) navValue3, composer3, 48, 0);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 3 to 7 repeat case 0 with their own startReplaceGroup constant and tag.
            case 3:
                LazyItemScope columnScope4 = (LazyItemScope) scopeArg;
                int index4 = ((Number) indexArg).intValue();
                Composer composer4 = (Composer) composerArg;
                int flags4 = ((Number) changedArg).intValue();
                if ((flags4 & 6) == 0) {
                    if (composer4.changed(columnScope4)) {
                        flags4 |= 4;
                    } else {
                        flags4 |= 2;
                    }
                }
                if ((flags4 & 48) == 0) {
                    flags4 |= composer4.changed(index4) ? 32 : 16;
                }
                if ((flags4 & 147) != 146 || !composer4.getSkipping()) {
                    Item item4 = (Item) this.items.get(index4);
                    composer4.startReplaceGroup(-1674508377);
                    Modifier modifier4 = SizeModifiers.width(Modifier.Companion, 160);
                    boolean navChanged4 = composer4.changedInstance(this.navController) | composer4.changedInstance(item4);
                    NavController navController4 = this.navController;
                    Object navValue4 = composer4.rememberedValue();
                    Object empty4 = Composer.Companion.getEmpty();
                    if (navChanged4 || navValue4 == empty4) {
                        navValue4 = new ItemClickHandler(navController4, item4, 3);
                        composer4.updateRememberedValue(navValue4);
                    }
                    Function1 clickHandler4 = (Function1) navValue4;
                    boolean actionChanged4 = composer4.changed(this.itemAction) | composer4.changedInstance(item4);
                    Function1 itemAction4 = this.itemAction;
                    Object actionValue4 = composer4.rememberedValue();
                    if (actionChanged4 || actionValue4 == empty4) {
                        actionValue4 = new ItemCallback(itemAction4, item4, 3);
                        composer4.updateRememberedValue(actionValue4);
                    }
                    ItemComposablesKt.showItemCard(item4, modifier4, false, false, clickHandler4, (Function1) actionValue4, composer4, 48, 12);
                    composer4.endReplaceGroup();
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                LazyItemScope columnScope5 = (LazyItemScope) scopeArg;
                int index5 = ((Number) indexArg).intValue();
                Composer composer5 = (Composer) composerArg;
                int flags5 = ((Number) changedArg).intValue();
                if ((flags5 & 6) == 0) {
                    if (composer5.changed(columnScope5)) {
                        flags5 |= 4;
                    } else {
                        flags5 |= 2;
                    }
                }
                if ((flags5 & 48) == 0) {
                    flags5 |= composer5.changed(index5) ? 32 : 16;
                }
                if ((flags5 & 147) != 146 || !composer5.getSkipping()) {
                    Item item5 = (Item) this.items.get(index5);
                    composer5.startReplaceGroup(-124143819);
                    Modifier modifier5 = SizeModifiers.width(Modifier.Companion, 160);
                    boolean navChanged5 = composer5.changedInstance(this.navController) | composer5.changedInstance(item5);
                    NavController navController5 = this.navController;
                    Object navValue5 = composer5.rememberedValue();
                    Object empty5 = Composer.Companion.getEmpty();
                    if (navChanged5 || navValue5 == empty5) {
                        navValue5 = new ItemClickHandler(navController5, item5, 4);
                        composer5.updateRememberedValue(navValue5);
                    }
                    Function1 clickHandler5 = (Function1) navValue5;
                    boolean actionChanged5 = composer5.changed(this.itemAction) | composer5.changedInstance(item5);
                    Function1 itemAction5 = this.itemAction;
                    Object actionValue5 = composer5.rememberedValue();
                    if (actionChanged5 || actionValue5 == empty5) {
                        actionValue5 = new ItemCallback(itemAction5, item5, 4);
                        composer5.updateRememberedValue(actionValue5);
                    }
                    ItemComposablesKt.showItemCard(item5, modifier5, false, false, clickHandler5, (Function1) actionValue5, composer5, 48, 12);
                    composer5.endReplaceGroup();
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                LazyItemScope columnScope6 = (LazyItemScope) scopeArg;
                int index6 = ((Number) indexArg).intValue();
                Composer composer6 = (Composer) composerArg;
                int flags6 = ((Number) changedArg).intValue();
                if ((flags6 & 6) == 0) {
                    if (composer6.changed(columnScope6)) {
                        flags6 |= 4;
                    } else {
                        flags6 |= 2;
                    }
                }
                if ((flags6 & 48) == 0) {
                    flags6 |= composer6.changed(index6) ? 32 : 16;
                }
                if ((flags6 & 147) != 146 || !composer6.getSkipping()) {
                    Item item6 = (Item) this.items.get(index6);
                    composer6.startReplaceGroup(-1373986252);
                    Modifier modifier6 = SizeModifiers.width(Modifier.Companion, 160);
                    boolean navChanged6 = composer6.changedInstance(this.navController) | composer6.changedInstance(item6);
                    NavController navController6 = this.navController;
                    Object navValue6 = composer6.rememberedValue();
                    Object empty6 = Composer.Companion.getEmpty();
                    if (navChanged6 || navValue6 == empty6) {
                        navValue6 = new ItemClickHandler(navController6, item6, 5);
                        composer6.updateRememberedValue(navValue6);
                    }
                    Function1 clickHandler6 = (Function1) navValue6;
                    boolean actionChanged6 = composer6.changed(this.itemAction) | composer6.changedInstance(item6);
                    Function1 itemAction6 = this.itemAction;
                    Object actionValue6 = composer6.rememberedValue();
                    if (actionChanged6 || actionValue6 == empty6) {
                        actionValue6 = new ItemCallback(itemAction6, item6, 5);
                        composer6.updateRememberedValue(actionValue6);
                    }
                    ItemComposablesKt.showItemCard(item6, modifier6, false, false, clickHandler6, (Function1) actionValue6, composer6, 48, 12);
                    composer6.endReplaceGroup();
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                LazyItemScope columnScope7 = (LazyItemScope) scopeArg;
                int index7 = ((Number) indexArg).intValue();
                Composer composer7 = (Composer) composerArg;
                int flags7 = ((Number) changedArg).intValue();
                if ((flags7 & 6) == 0) {
                    if (composer7.changed(columnScope7)) {
                        flags7 |= 4;
                    } else {
                        flags7 |= 2;
                    }
                }
                if ((flags7 & 48) == 0) {
                    flags7 |= composer7.changed(index7) ? 32 : 16;
                }
                if ((flags7 & 147) != 146 || !composer7.getSkipping()) {
                    Item item7 = (Item) this.items.get(index7);
                    composer7.startReplaceGroup(-1560639437);
                    Modifier modifier7 = SizeModifiers.width(Modifier.Companion, 160);
                    boolean navChanged7 = composer7.changedInstance(this.navController) | composer7.changedInstance(item7);
                    NavController navController7 = this.navController;
                    Object navValue7 = composer7.rememberedValue();
                    Object empty7 = Composer.Companion.getEmpty();
                    if (navChanged7 || navValue7 == empty7) {
                        navValue7 = new ItemClickHandler(navController7, item7, 6);
                        composer7.updateRememberedValue(navValue7);
                    }
                    Function1 clickHandler7 = (Function1) navValue7;
                    boolean actionChanged7 = composer7.changed(this.itemAction) | composer7.changedInstance(item7);
                    Function1 itemAction7 = this.itemAction;
                    Object actionValue7 = composer7.rememberedValue();
                    if (actionChanged7 || actionValue7 == empty7) {
                        actionValue7 = new ItemCallback(itemAction7, item7, 6);
                        composer7.updateRememberedValue(actionValue7);
                    }
                    ItemComposablesKt.showItemCard(item7, modifier7, false, false, clickHandler7, (Function1) actionValue7, composer7, 48, 12);
                    composer7.endReplaceGroup();
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 7 is the last case to build the width-160 modifier and pass 48 and 12; from
            // case 8 on, the modifier argument is null.
            case 7:
                LazyItemScope columnScope8 = (LazyItemScope) scopeArg;
                int index8 = ((Number) indexArg).intValue();
                Composer composer8 = (Composer) composerArg;
                int flags8 = ((Number) changedArg).intValue();
                if ((flags8 & 6) == 0) {
                    if (composer8.changed(columnScope8)) {
                        flags8 |= 4;
                    } else {
                        flags8 |= 2;
                    }
                }
                if ((flags8 & 48) == 0) {
                    flags8 |= composer8.changed(index8) ? 32 : 16;
                }
                if ((flags8 & 147) != 146 || !composer8.getSkipping()) {
                    Item item8 = (Item) this.items.get(index8);
                    composer8.startReplaceGroup(2035966801);
                    Modifier modifier8 = SizeModifiers.width(Modifier.Companion, 160);
                    boolean navChanged8 = composer8.changedInstance(this.navController) | composer8.changedInstance(item8);
                    NavController navController8 = this.navController;
                    Object navValue8 = composer8.rememberedValue();
                    Object empty8 = Composer.Companion.getEmpty();
                    if (navChanged8 || navValue8 == empty8) {
                        navValue8 = new ItemClickHandler(navController8, item8, 7);
                        composer8.updateRememberedValue(navValue8);
                    }
                    Function1 clickHandler8 = (Function1) navValue8;
                    boolean actionChanged8 = composer8.changed(this.itemAction) | composer8.changedInstance(item8);
                    Function1 itemAction8 = this.itemAction;
                    Object actionValue8 = composer8.rememberedValue();
                    if (actionChanged8 || actionValue8 == empty8) {
                        actionValue8 = new ItemCallback(itemAction8, item8, 7);
                        composer8.updateRememberedValue(actionValue8);
                    }
                    ItemComposablesKt.showItemCard(item8, modifier8, false, false, clickHandler8, (Function1) actionValue8, composer8, 48, 12);
                    composer8.endReplaceGroup();
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Like case 0, but no modifier is built: showItemCard gets null with the flags 0 and
            // 14 instead of 48 and 12.
            case 8:
                LazyItemScope columnScope9 = (LazyItemScope) scopeArg;
                int index9 = ((Number) indexArg).intValue();
                Composer composer9 = (Composer) composerArg;
                int flags9 = ((Number) changedArg).intValue();
                if ((flags9 & 6) == 0) {
                    if (composer9.changed(columnScope9)) {
                        flags9 |= 4;
                    } else {
                        flags9 |= 2;
                    }
                }
                if ((flags9 & 48) == 0) {
                    flags9 |= composer9.changed(index9) ? 32 : 16;
                }
                if ((flags9 & 147) != 146 || !composer9.getSkipping()) {
                    Item item9 = (Item) this.items.get(index9);
                    composer9.startReplaceGroup(-1813997488);
                    // The click handler slot is still read first, as in case 0.
                    boolean navChanged9 = composer9.changedInstance(this.navController) | composer9.changedInstance(item9);
                    NavController navController9 = this.navController;
                    Object navValue9 = composer9.rememberedValue();
                    Object empty9 = Composer.Companion.getEmpty();
                    if (navChanged9 || navValue9 == empty9) {
                        // The click handler gets tag 9 while the callback below gets tag 8, so the
                        // two tags differ here, unlike in cases 0 to 7.
                        navValue9 = new ItemClickHandler(navController9, item9, 9);
                        composer9.updateRememberedValue(navValue9);
                    }
                    Function1 clickHandler9 = (Function1) navValue9;
                    boolean actionChanged9 = composer9.changed(this.itemAction) | composer9.changedInstance(item9);
                    Function1 itemAction9 = this.itemAction;
                    Object actionValue9 = composer9.rememberedValue();
                    if (actionChanged9 || actionValue9 == empty9) {
                        actionValue9 = new ItemCallback(itemAction9, item9, 8);
                        composer9.updateRememberedValue(actionValue9);
                    }
                    ItemComposablesKt.showItemCard(item9, null, false, false, clickHandler9, (Function1) actionValue9, composer9, 0, 14);
                    composer9.endReplaceGroup();
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Follows case 1's order, with the action slot read first, but passes null for the
            // modifier with the flags 0 and 2. The tags are 9 for the callback and 10 for the
            // click handler.
            case 9:
                LazyItemScope columnScope10 = (LazyItemScope) scopeArg;
                int index10 = ((Number) indexArg).intValue();
                Composer composer10 = (Composer) composerArg;
                int flags10 = ((Number) changedArg).intValue();
                if ((flags10 & 6) == 0) {
                    if (composer10.changed(columnScope10)) {
                        flags10 |= 4;
                    } else {
                        flags10 |= 2;
                    }
                }
                if ((flags10 & 48) == 0) {
                    flags10 |= composer10.changed(index10) ? 32 : 16;
                }
                if ((flags10 & 147) != 146 || !composer10.getSkipping()) {
                    Item item10 = (Item) this.items.get(index10);
                    composer10.startReplaceGroup(1330826992);
                    boolean actionChanged10 = composer10.changed(this.itemAction) | composer10.changedInstance(item10);
                    Function1 itemAction10 = this.itemAction;
                    Object actionValue10 = composer10.rememberedValue();
                    Object empty10 = Composer.Companion.getEmpty();
                    if (actionChanged10 || actionValue10 == empty10) {
                        actionValue10 = new ItemCallback(itemAction10, item10, 9);
                        composer10.updateRememberedValue(actionValue10);
                    }
                    Function1 actionHandler10 = (Function1) actionValue10;
                    boolean navChanged10 = composer10.changedInstance(this.navController) | composer10.changedInstance(item10);
                    NavController navController10 = this.navController;
                    Object navValue10 = composer10.rememberedValue();
                    if (navChanged10 || navValue10 == empty10) {
                        navValue10 = new ItemClickHandler(navController10, item10, 10);
                        composer10.updateRememberedValue(navValue10);
                    }
                    HomeScreenKt.AudioAwareItemCard(item10, null, actionHandler10, (Function1) navValue10, composer10, 0, 2);
                    composer10.endReplaceGroup();
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached when classId is 10 or above, or below 0. It keeps case 1's slot order, uses
            // tags 10 and 11, and draws HomeScreenKt.ItemCard instead of AudioAwareItemCard.
            default:
                LazyItemScope columnScope11 = (LazyItemScope) scopeArg;
                int index11 = ((Number) indexArg).intValue();
                Composer composer11 = (Composer) composerArg;
                int flags11 = ((Number) changedArg).intValue();
                if ((flags11 & 6) == 0) {
                    if (composer11.changed(columnScope11)) {
                        flags11 |= 4;
                    } else {
                        flags11 |= 2;
                    }
                }
                if ((flags11 & 48) == 0) {
                    flags11 |= composer11.changed(index11) ? 32 : 16;
                }
                if ((flags11 & 147) != 146 || !composer11.getSkipping()) {
                    Item item11 = (Item) this.items.get(index11);
                    composer11.startReplaceGroup(1101162315);
                    boolean actionChanged11 = composer11.changed(this.itemAction) | composer11.changedInstance(item11);
                    Function1 itemAction11 = this.itemAction;
                    Object actionValue11 = composer11.rememberedValue();
                    Object empty11 = Composer.Companion.getEmpty();
                    if (actionChanged11 || actionValue11 == empty11) {
                        actionValue11 = new ItemCallback(itemAction11, item11, 10);
                        composer11.updateRememberedValue(actionValue11);
                    }
                    Function1 actionHandler11 = (Function1) actionValue11;
                    boolean navChanged11 = composer11.changedInstance(this.navController) | composer11.changedInstance(item11);
                    NavController navController11 = this.navController;
                    Object navValue11 = composer11.rememberedValue();
                    if (navChanged11 || navValue11 == empty11) {
                        navValue11 = new ItemClickHandler(navController11, item11, 11);
                        composer11.updateRememberedValue(navValue11);
                    }
                    // Takes the same argument layout as AudioAwareItemCard in case 9: the item, a
                    // null modifier, the action, the click handler, then the flags 0 and 2.
                    HomeScreenKt.ItemCard(item11, null, actionHandler11, (Function1) navValue11, composer11, 0, 2);
                    composer11.endReplaceGroup();
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the action before the controller but fills the same fields, so either constructor
     * gives identical behaviour for the same values.
     */
    public ItemRowContent(List list, Function1 itemAction, NavController navController, int i) {
        this.classId = i;
        this.items = list;
        this.itemAction = itemAction;
        this.navController = navController;
    }
}
