package app.items.compose;

import androidx.compose.foundation.layout.d_2;
import app.data.jobs.ItemComposablesKt;
import app.home.ui.HomeScreenKt;
import com.alrolio.jellywave.data.models.items.Item;
import g0.U_2;

import java.util.List;

// Composes one entry of an item row; the class id picks the card and which click and action handlers it gets.
public final class ItemRowContent implements U7.p_2 {
    /**
     * Chooses the case in j(). Any value other than 0 to 9 falls through to the default case.
     */
    public final int $r8$classId;
    public final List items;
    public final H3.C_2 navController;
    public final U7.k itemAction;

    /**
     * Both constructors fill the same four fields. Nothing checks i, so an id outside 0 to 9 still
     * builds an object and ends up in the default case.
     */
    public ItemRowContent(List list, H3.C_2 navController, U7.k itemAction, int i) {
        this.$r8$classId = i;
        this.items = list;
        this.navController = navController;
        this.itemAction = itemAction;
    }

    @Override
    public final Object j(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirtyFlags;
        int scopeBits;
        switch (this.$r8$classId) {
            case 0:
                E.c_2 columnScope = (E.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                g0.r_2 composer = (g0.r_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Bits 2 and 4 (mask 6) carry the scope state. They are computed only when the
                // caller left both clear, so bits the caller supplies win.
                if ((flags & 6) == 0) {
                    if (composer.f(columnScope)) {
                        flags |= 4;
                    } else {
                        flags |= 2;
                    }
                }
                // Bits 16 and 32 (mask 48) do the same for the index: 32 when composer.d(index) is
                // true, otherwise 16.
                if ((flags & 48) == 0) {
                    flags |= composer.d(index) ? 32 : 16;
                }
                // 147 is 128 + 16 + 2 + 1. The second argument is false only when bit 1 is clear
                // and bits 2, 16 and 128 are set. For example, flags 146 gives false, while 148
                // (scope bit 4 instead of 2) or 162 (index bit 32 instead of 16) gives true.
                if (composer.N(flags & 1, (flags & 147) != 146)) {
                    // Throws IndexOutOfBoundsException when index is outside the list, and
                    // ClassCastException when the element is not an Item. Neither is caught here.
                    Item item = (Item) this.items.get(index);
                    // Each case passes its own constant here. Every path that calls W also calls
                    // composer.p(false) before returning.
                    composer.W(-1932041878);
                    s0.r_2 modifier = d_2.m(s0.o_2.a, 160);
                    // The non-short-circuit | makes both h calls run every time. With || the item
                    // check would be skipped whenever the controller check is true.
                    boolean navChanged = composer.h(this.navController) | composer.h(item);
                    H3.C_2 navController = this.navController;
                    Object navValue = composer.K();
                    U_2 empty = g0.m_2.a;
                    // A new handler is built only when an input changed or composer.K() returned
                    // the g0.m_2.a marker. Otherwise the object from K() is reused as is.
                    if (navChanged || navValue == empty) {
                        // The last argument is this case's tag. Cases 0 to 7 use their class id,
                        // case 8 uses 9, case 9 uses 10 and the default case uses 11.
                        navValue = new ItemClickHandler(navController, item, 0);
                        composer.h0(navValue);
                    }
                    U7.k clickHandler = (U7.k) navValue;
                    // itemAction goes through f while navController and item go through h. Keep
                    // each input on the call it uses now.
                    boolean actionChanged = composer.f(this.itemAction) | composer.h(item);
                    U7.k itemAction = this.itemAction;
                    Object actionValue = composer.K();
                    if (actionChanged || actionValue == empty) {
                        // ItemCallback tags equal the class id for cases 0 to 9 and are 10 in the
                        // default case.
                        actionValue = new ItemCallback(itemAction, item, 0);
                        composer.h0(actionValue);
                    }
                    // Cases that pass a modifier use trailing 48 and 12. Cases passing null use 0
                    // and 14, or 0 and 2 for AudioAwareItemCard. Keep those integers paired with
                    // the modifier argument.
                    ItemComposablesKt.showItemCard(item, modifier, false, false, clickHandler, (U7.k) actionValue, composer, 48, 12);
                    composer.p(false);
                } else {
                    // Skips building the handlers and the card, so only composer.Q() runs.
                    composer.Q();
                }
                return G7.v_2.a;
            // Same steps as case 0, except the action callback is resolved before the click
            // handler and the card is HomeScreenKt.AudioAwareItemCard.
            case 1:
                E.c_2 columnScope2 = (E.c_2) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                g0.r_2 composer2 = (g0.r_2) composerArg;
                int flags2 = ((Number) changedArg).intValue();
                if ((flags2 & 6) == 0) {
                    if (composer2.f(columnScope2)) {
                        scopeBits = 4;
                    } else {
                        scopeBits = 2;
                    }
                    // Same result as the in-place |= used by the other cases.
                    dirtyFlags = flags2 | scopeBits;
                } else {
                    dirtyFlags = flags2;
                }
                if ((dirtyFlags & 48) == 0) {
                    dirtyFlags |= composer2.d(index2) ? 32 : 16;
                }
                if (composer2.N(dirtyFlags & 1, (dirtyFlags & 147) != 146)) {
                    Item item2 = (Item) this.items.get(index2);
                    composer2.W(1886112965);
                    s0.r_2 modifier2 = d_2.m(s0.o_2.a, 160);
                    boolean actionChanged2 = composer2.f(this.itemAction) | composer2.h(item2);
                    U7.k itemAction2 = this.itemAction;
                    Object actionValue2 = composer2.K();
                    U_2 empty2 = g0.m_2.a;
                    if (actionChanged2 || actionValue2 == empty2) {
                        actionValue2 = new ItemCallback(itemAction2, item2, 1);
                        composer2.h0(actionValue2);
                    }
                    U7.k actionHandler2 = (U7.k) actionValue2;
                    boolean navChanged2 = composer2.h(this.navController) | composer2.h(item2);
                    H3.C_2 navController2 = this.navController;
                    Object navValue2 = composer2.K();
                    if (navChanged2 || navValue2 == empty2) {
                        navValue2 = new ItemClickHandler(navController2, item2, 1);
                        composer2.h0(navValue2);
                    }
                    // The action callback comes before the click handler here, the reverse of
                    // showItemCard's argument order.
                    HomeScreenKt.AudioAwareItemCard(item2, modifier2, actionHandler2, (U7.k) navValue2, composer2, 48, 0);
                    composer2.p(false);
                } else {
                    composer2.Q();
                }
                return G7.v_2.a;
            // Same as case 1 apart from the W constant and tag 2.
            case 2:
                E.c_2 columnScope3 = (E.c_2) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                g0.r_2 composer3 = (g0.r_2) composerArg;
                int flags3 = ((Number) changedArg).intValue();
                if ((flags3 & 6) == 0) {
                    if (composer3.f(columnScope3)) {
                        flags3 |= 4;
                    } else {
                        flags3 |= 2;
                    }
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= composer3.d(index3) ? 32 : 16;
                }
                if (composer3.N(flags3 & 1, (flags3 & 147) != 146)) {
                    Item item3 = (Item) this.items.get(index3);
                    composer3.W(-1904352367);
                    s0.r_2 modifier3 = d_2.m(s0.o_2.a, 160);
                    boolean actionChanged3 = composer3.f(this.itemAction) | composer3.h(item3);
                    U7.k itemAction3 = this.itemAction;
                    Object actionValue3 = composer3.K();
                    U_2 empty3 = g0.m_2.a;
                    if (actionChanged3 || actionValue3 == empty3) {
                        actionValue3 = new ItemCallback(itemAction3, item3, 2);
                        composer3.h0(actionValue3);
                    }
                    U7.k actionHandler3 = (U7.k) actionValue3;
                    boolean navChanged3 = composer3.h(this.navController) | composer3.h(item3);
                    H3.C_2 navController3 = this.navController;
                    Object navValue3 = composer3.K();
                    if (navChanged3 || navValue3 == empty3) {
                        navValue3 = new ItemClickHandler(navController3, item3, 2);
                        composer3.h0(navValue3);
                    }
                    HomeScreenKt.AudioAwareItemCard(item3, modifier3, actionHandler3, (U7.k) navValue3, composer3, 48, 0);
                    composer3.p(false);
                } else {
                    composer3.Q();
                }
                return G7.v_2.a;
            // Cases 3 to 7 repeat case 0 with their own W constant and tag.
            case 3:
                E.c_2 columnScope4 = (E.c_2) scopeArg;
                int index4 = ((Number) indexArg).intValue();
                g0.r_2 composer4 = (g0.r_2) composerArg;
                int flags4 = ((Number) changedArg).intValue();
                if ((flags4 & 6) == 0) {
                    if (composer4.f(columnScope4)) {
                        flags4 |= 4;
                    } else {
                        flags4 |= 2;
                    }
                }
                if ((flags4 & 48) == 0) {
                    flags4 |= composer4.d(index4) ? 32 : 16;
                }
                if (composer4.N(flags4 & 1, (flags4 & 147) != 146)) {
                    Item item4 = (Item) this.items.get(index4);
                    composer4.W(-1674508377);
                    s0.r_2 modifier4 = d_2.m(s0.o_2.a, 160);
                    boolean navChanged4 = composer4.h(this.navController) | composer4.h(item4);
                    H3.C_2 navController4 = this.navController;
                    Object navValue4 = composer4.K();
                    U_2 empty4 = g0.m_2.a;
                    if (navChanged4 || navValue4 == empty4) {
                        navValue4 = new ItemClickHandler(navController4, item4, 3);
                        composer4.h0(navValue4);
                    }
                    U7.k clickHandler4 = (U7.k) navValue4;
                    boolean actionChanged4 = composer4.f(this.itemAction) | composer4.h(item4);
                    U7.k itemAction4 = this.itemAction;
                    Object actionValue4 = composer4.K();
                    if (actionChanged4 || actionValue4 == empty4) {
                        actionValue4 = new ItemCallback(itemAction4, item4, 3);
                        composer4.h0(actionValue4);
                    }
                    ItemComposablesKt.showItemCard(item4, modifier4, false, false, clickHandler4, (U7.k) actionValue4, composer4, 48, 12);
                    composer4.p(false);
                } else {
                    composer4.Q();
                }
                return G7.v_2.a;
            case 4:
                E.c_2 columnScope5 = (E.c_2) scopeArg;
                int index5 = ((Number) indexArg).intValue();
                g0.r_2 composer5 = (g0.r_2) composerArg;
                int flags5 = ((Number) changedArg).intValue();
                if ((flags5 & 6) == 0) {
                    if (composer5.f(columnScope5)) {
                        flags5 |= 4;
                    } else {
                        flags5 |= 2;
                    }
                }
                if ((flags5 & 48) == 0) {
                    flags5 |= composer5.d(index5) ? 32 : 16;
                }
                if (composer5.N(flags5 & 1, (flags5 & 147) != 146)) {
                    Item item5 = (Item) this.items.get(index5);
                    composer5.W(-124143819);
                    s0.r_2 modifier5 = d_2.m(s0.o_2.a, 160);
                    boolean navChanged5 = composer5.h(this.navController) | composer5.h(item5);
                    H3.C_2 navController5 = this.navController;
                    Object navValue5 = composer5.K();
                    U_2 empty5 = g0.m_2.a;
                    if (navChanged5 || navValue5 == empty5) {
                        navValue5 = new ItemClickHandler(navController5, item5, 4);
                        composer5.h0(navValue5);
                    }
                    U7.k clickHandler5 = (U7.k) navValue5;
                    boolean actionChanged5 = composer5.f(this.itemAction) | composer5.h(item5);
                    U7.k itemAction5 = this.itemAction;
                    Object actionValue5 = composer5.K();
                    if (actionChanged5 || actionValue5 == empty5) {
                        actionValue5 = new ItemCallback(itemAction5, item5, 4);
                        composer5.h0(actionValue5);
                    }
                    ItemComposablesKt.showItemCard(item5, modifier5, false, false, clickHandler5, (U7.k) actionValue5, composer5, 48, 12);
                    composer5.p(false);
                } else {
                    composer5.Q();
                }
                return G7.v_2.a;
            case 5:
                E.c_2 columnScope6 = (E.c_2) scopeArg;
                int index6 = ((Number) indexArg).intValue();
                g0.r_2 composer6 = (g0.r_2) composerArg;
                int flags6 = ((Number) changedArg).intValue();
                if ((flags6 & 6) == 0) {
                    if (composer6.f(columnScope6)) {
                        flags6 |= 4;
                    } else {
                        flags6 |= 2;
                    }
                }
                if ((flags6 & 48) == 0) {
                    flags6 |= composer6.d(index6) ? 32 : 16;
                }
                if (composer6.N(flags6 & 1, (flags6 & 147) != 146)) {
                    Item item6 = (Item) this.items.get(index6);
                    composer6.W(-1373986252);
                    s0.r_2 modifier6 = d_2.m(s0.o_2.a, 160);
                    boolean navChanged6 = composer6.h(this.navController) | composer6.h(item6);
                    H3.C_2 navController6 = this.navController;
                    Object navValue6 = composer6.K();
                    U_2 empty6 = g0.m_2.a;
                    if (navChanged6 || navValue6 == empty6) {
                        navValue6 = new ItemClickHandler(navController6, item6, 5);
                        composer6.h0(navValue6);
                    }
                    U7.k clickHandler6 = (U7.k) navValue6;
                    boolean actionChanged6 = composer6.f(this.itemAction) | composer6.h(item6);
                    U7.k itemAction6 = this.itemAction;
                    Object actionValue6 = composer6.K();
                    if (actionChanged6 || actionValue6 == empty6) {
                        actionValue6 = new ItemCallback(itemAction6, item6, 5);
                        composer6.h0(actionValue6);
                    }
                    ItemComposablesKt.showItemCard(item6, modifier6, false, false, clickHandler6, (U7.k) actionValue6, composer6, 48, 12);
                    composer6.p(false);
                } else {
                    composer6.Q();
                }
                return G7.v_2.a;
            case 6:
                E.c_2 columnScope7 = (E.c_2) scopeArg;
                int index7 = ((Number) indexArg).intValue();
                g0.r_2 composer7 = (g0.r_2) composerArg;
                int flags7 = ((Number) changedArg).intValue();
                if ((flags7 & 6) == 0) {
                    if (composer7.f(columnScope7)) {
                        flags7 |= 4;
                    } else {
                        flags7 |= 2;
                    }
                }
                if ((flags7 & 48) == 0) {
                    flags7 |= composer7.d(index7) ? 32 : 16;
                }
                if (composer7.N(flags7 & 1, (flags7 & 147) != 146)) {
                    Item item7 = (Item) this.items.get(index7);
                    composer7.W(-1560639437);
                    s0.r_2 modifier7 = d_2.m(s0.o_2.a, 160);
                    boolean navChanged7 = composer7.h(this.navController) | composer7.h(item7);
                    H3.C_2 navController7 = this.navController;
                    Object navValue7 = composer7.K();
                    U_2 empty7 = g0.m_2.a;
                    if (navChanged7 || navValue7 == empty7) {
                        navValue7 = new ItemClickHandler(navController7, item7, 6);
                        composer7.h0(navValue7);
                    }
                    U7.k clickHandler7 = (U7.k) navValue7;
                    boolean actionChanged7 = composer7.f(this.itemAction) | composer7.h(item7);
                    U7.k itemAction7 = this.itemAction;
                    Object actionValue7 = composer7.K();
                    if (actionChanged7 || actionValue7 == empty7) {
                        actionValue7 = new ItemCallback(itemAction7, item7, 6);
                        composer7.h0(actionValue7);
                    }
                    ItemComposablesKt.showItemCard(item7, modifier7, false, false, clickHandler7, (U7.k) actionValue7, composer7, 48, 12);
                    composer7.p(false);
                } else {
                    composer7.Q();
                }
                return G7.v_2.a;
            case 7:
                E.c_2 columnScope8 = (E.c_2) scopeArg;
                int index8 = ((Number) indexArg).intValue();
                g0.r_2 composer8 = (g0.r_2) composerArg;
                int flags8 = ((Number) changedArg).intValue();
                if ((flags8 & 6) == 0) {
                    if (composer8.f(columnScope8)) {
                        flags8 |= 4;
                    } else {
                        flags8 |= 2;
                    }
                }
                if ((flags8 & 48) == 0) {
                    flags8 |= composer8.d(index8) ? 32 : 16;
                }
                if (composer8.N(flags8 & 1, (flags8 & 147) != 146)) {
                    Item item8 = (Item) this.items.get(index8);
                    composer8.W(2035966801);
                    s0.r_2 modifier8 = d_2.m(s0.o_2.a, 160);
                    boolean navChanged8 = composer8.h(this.navController) | composer8.h(item8);
                    H3.C_2 navController8 = this.navController;
                    Object navValue8 = composer8.K();
                    U_2 empty8 = g0.m_2.a;
                    if (navChanged8 || navValue8 == empty8) {
                        navValue8 = new ItemClickHandler(navController8, item8, 7);
                        composer8.h0(navValue8);
                    }
                    U7.k clickHandler8 = (U7.k) navValue8;
                    boolean actionChanged8 = composer8.f(this.itemAction) | composer8.h(item8);
                    U7.k itemAction8 = this.itemAction;
                    Object actionValue8 = composer8.K();
                    if (actionChanged8 || actionValue8 == empty8) {
                        actionValue8 = new ItemCallback(itemAction8, item8, 7);
                        composer8.h0(actionValue8);
                    }
                    ItemComposablesKt.showItemCard(item8, modifier8, false, false, clickHandler8, (U7.k) actionValue8, composer8, 48, 12);
                    composer8.p(false);
                } else {
                    composer8.Q();
                }
                return G7.v_2.a;
            // Unlike cases 0 to 7, no modifier with 160 is built, and showItemCard gets null.
            case 8:
                E.c_2 columnScope9 = (E.c_2) scopeArg;
                int index9 = ((Number) indexArg).intValue();
                g0.r_2 composer9 = (g0.r_2) composerArg;
                int flags9 = ((Number) changedArg).intValue();
                if ((flags9 & 6) == 0) {
                    if (composer9.f(columnScope9)) {
                        flags9 |= 4;
                    } else {
                        flags9 |= 2;
                    }
                }
                if ((flags9 & 48) == 0) {
                    flags9 |= composer9.d(index9) ? 32 : 16;
                }
                if (composer9.N(flags9 & 1, (flags9 & 147) != 146)) {
                    Item item9 = (Item) this.items.get(index9);
                    composer9.W(-1813997488);
                    boolean navChanged9 = composer9.h(this.navController) | composer9.h(item9);
                    H3.C_2 navController9 = this.navController;
                    Object navValue9 = composer9.K();
                    U_2 empty9 = g0.m_2.a;
                    if (navChanged9 || navValue9 == empty9) {
                        navValue9 = new ItemClickHandler(navController9, item9, 9);
                        composer9.h0(navValue9);
                    }
                    U7.k clickHandler9 = (U7.k) navValue9;
                    boolean actionChanged9 = composer9.f(this.itemAction) | composer9.h(item9);
                    U7.k itemAction9 = this.itemAction;
                    Object actionValue9 = composer9.K();
                    if (actionChanged9 || actionValue9 == empty9) {
                        actionValue9 = new ItemCallback(itemAction9, item9, 8);
                        composer9.h0(actionValue9);
                    }
                    ItemComposablesKt.showItemCard(item9, null, false, false, clickHandler9, (U7.k) actionValue9, composer9, 0, 14);
                    composer9.p(false);
                } else {
                    composer9.Q();
                }
                return G7.v_2.a;
            // Same as case 1 but with no modifier: AudioAwareItemCard gets null with trailing 0
            // and 2.
            case 9:
                E.c_2 columnScope10 = (E.c_2) scopeArg;
                int index10 = ((Number) indexArg).intValue();
                g0.r_2 composer10 = (g0.r_2) composerArg;
                int flags10 = ((Number) changedArg).intValue();
                if ((flags10 & 6) == 0) {
                    if (composer10.f(columnScope10)) {
                        flags10 |= 4;
                    } else {
                        flags10 |= 2;
                    }
                }
                if ((flags10 & 48) == 0) {
                    flags10 |= composer10.d(index10) ? 32 : 16;
                }
                if (composer10.N(flags10 & 1, (flags10 & 147) != 146)) {
                    Item item10 = (Item) this.items.get(index10);
                    composer10.W(1330826992);
                    boolean actionChanged10 = composer10.f(this.itemAction) | composer10.h(item10);
                    U7.k itemAction10 = this.itemAction;
                    Object actionValue10 = composer10.K();
                    U_2 empty10 = g0.m_2.a;
                    if (actionChanged10 || actionValue10 == empty10) {
                        actionValue10 = new ItemCallback(itemAction10, item10, 9);
                        composer10.h0(actionValue10);
                    }
                    U7.k actionHandler10 = (U7.k) actionValue10;
                    boolean navChanged10 = composer10.h(this.navController) | composer10.h(item10);
                    H3.C_2 navController10 = this.navController;
                    Object navValue10 = composer10.K();
                    if (navChanged10 || navValue10 == empty10) {
                        navValue10 = new ItemClickHandler(navController10, item10, 10);
                        composer10.h0(navValue10);
                    }
                    HomeScreenKt.AudioAwareItemCard(item10, null, actionHandler10, (U7.k) navValue10, composer10, 0, 2);
                    composer10.p(false);
                } else {
                    composer10.Q();
                }
                return G7.v_2.a;
            // Reached for class id 10 and any other id outside 0 to 9. Draws HomeScreenKt.ItemCard
            // with a null modifier and a single trailing 0.
            default:
                E.c_2 columnScope11 = (E.c_2) scopeArg;
                int index11 = ((Number) indexArg).intValue();
                g0.r_2 composer11 = (g0.r_2) composerArg;
                int flags11 = ((Number) changedArg).intValue();
                if ((flags11 & 6) == 0) {
                    if (composer11.f(columnScope11)) {
                        flags11 |= 4;
                    } else {
                        flags11 |= 2;
                    }
                }
                if ((flags11 & 48) == 0) {
                    flags11 |= composer11.d(index11) ? 32 : 16;
                }
                if (composer11.N(flags11 & 1, (flags11 & 147) != 146)) {
                    Item item11 = (Item) this.items.get(index11);
                    composer11.W(1101162315);
                    boolean actionChanged11 = composer11.f(this.itemAction) | composer11.h(item11);
                    U7.k itemAction11 = this.itemAction;
                    Object actionValue11 = composer11.K();
                    U_2 empty11 = g0.m_2.a;
                    if (actionChanged11 || actionValue11 == empty11) {
                        actionValue11 = new ItemCallback(itemAction11, item11, 10);
                        composer11.h0(actionValue11);
                    }
                    U7.k actionHandler11 = (U7.k) actionValue11;
                    boolean navChanged11 = composer11.h(this.navController) | composer11.h(item11);
                    H3.C_2 navController11 = this.navController;
                    Object navValue11 = composer11.K();
                    if (navChanged11 || navValue11 == empty11) {
                        navValue11 = new ItemClickHandler(navController11, item11, 11);
                        composer11.h0(navValue11);
                    }
                    HomeScreenKt.ItemCard(item11, null, actionHandler11, (U7.k) navValue11, composer11, 0);
                    composer11.p(false);
                } else {
                    composer11.Q();
                }
                return G7.v_2.a;
        }
    }

    /**
     * Same fields as the first constructor, with itemAction and navController swapped in the
     * parameter list.
     */
    public ItemRowContent(List list, U7.k itemAction, H3.C_2 navController, int i) {
        this.$r8$classId = i;
        this.items = list;
        this.itemAction = itemAction;
        this.navController = navController;
    }
}
