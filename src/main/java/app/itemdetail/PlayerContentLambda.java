package app.itemdetail;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.items.compose.DetailsScreensKt;
import app.items.compose.ItemMenuOption;

import app.oblevik.ObleVikScreen;

import app.ui2.StateActionLambda;

import com.alrolio.jellywave.data.models.items.Item;

import g0.U_2;
import g0.Y;
import g0.r_2;

import java.util.List;

/**
 * The fields are reused by kind. Each constructor stores different types in item, title, url,
 * player, repository, navController and menuOptions.
 */
public final class PlayerContentLambda implements U7.n_2 {
    public final int kind;
    public final Object item;
    public final Object navController;
    public final Object player;
    public final Object repository;
    public final Object title;
    public final Object url;
    public final Object menuOptions;
    public final Context context;
    public final Y showBanner;
    public final e.f_2 navigator;
    public final Y playbackState;
    public final Y selectedState;
    public final Y downloadState;
    public final Y favoriteState;

    /**
     * Kind 0 draws the item options menu for a concrete item, player and repository.
     */
    public PlayerContentLambda(H3.C_2 navController, Item item, String str, ItemMenuOption[] itemMenuOptionArr, String str2, ExoPlayer exoPlayer, ItemRepository itemRepository, Context context, e.f_2 navigator, Y mutableState, Y mutableState2, Y mutableState3, Y mutableState4, Y mutableState5) {
        this.kind = 0;
        this.navController = navController;
        this.item = item;
        this.title = str;
        this.menuOptions = itemMenuOptionArr;
        this.url = str2;
        this.player = exoPlayer;
        this.repository = itemRepository;
        this.context = context;
        this.navigator = navigator;
        this.showBanner = mutableState;
        this.playbackState = mutableState2;
        this.selectedState = mutableState3;
        this.downloadState = mutableState4;
        this.favoriteState = mutableState5;
    }

    /**
     * Kind 1 stores callbacks and state holders in fields named after kind 0. navController holds
     * a function, item and title hold state holders, url holds a list, menuOptions holds a
     * coroutine scope, player holds composable content, and repository holds a second function.
     */
    public PlayerContentLambda(e.f_2 navigator, U7.a_2 function0, Y mutableState, Y mutableState2, Y mutableState3, Y mutableState4, Y mutableState5, Y mutableState6, Y mutableState7, List list, q9.v_2 coroutineScope, Context context, U7.n_2 composableFunction2, U7.a_2 function02) {
        this.kind = 1;
        this.navigator = navigator;
        this.navController = function0;
        this.showBanner = mutableState;
        this.playbackState = mutableState2;
        this.selectedState = mutableState3;
        this.downloadState = mutableState4;
        this.favoriteState = mutableState5;
        this.item = mutableState6;
        this.title = mutableState7;
        this.url = list;
        this.menuOptions = coroutineScope;
        this.context = context;
        this.player = composableFunction2;
        this.repository = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean zIsEmpty;
        int kind = this.kind;
        r_2 composer = (r_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                // When the composer reports that this call can be skipped, Q is called and nothing
                // is drawn.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The banner action is created once and then cached in the composer slot. It
                    // is reused on later passes as long as the slot is not empty.
                    Object obj4 = composer.K();
                    U_2 empty = g0.m_2.a;
                    Y mutableState = this.showBanner;
                    if (obj4 == empty) {
                        obj4 = new StateActionLambda(mutableState, 26);
                        composer.h0(obj4);
                    }
                    U7.a_2 function0 = (U7.a_2) obj4;
                    boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    String str2 = (String) this.url;
                    // A null or empty url counts as empty, so z5 is true only when url has at
                    // least one character.
                    zIsEmpty = str2 == null || str2.length() == 0;
                    boolean z5 = !zIsEmpty;
                    Y mutableState2 = this.playbackState;
                    boolean zBooleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
                    ExoPlayer obj5 = (ExoPlayer) this.player;
                    boolean zChanged = composer.h(obj5);
                    Object obj6 = composer.K();
                    // The playback callback is rebuilt only on the first pass or when the player
                    // instance changes.
                    if (zChanged || obj6 == empty) {
                        obj6 = new F.i_2(23, obj5, mutableState2);
                        composer.h0(obj6);
                    }
                    U7.a_2 function02 = (U7.a_2) obj6;
                    Item obj7 = (Item) this.item;
                    boolean zChanged2 = composer.h(obj7);
                    ItemRepository obj8 = (ItemRepository) this.repository;
                    boolean zChanged3 = zChanged2 | composer.h(obj8);
                    Context obj9 = this.context;
                    boolean zChanged4 = zChanged3 | composer.h(obj9);
                    e.f_2 obj10 = this.navigator;
                    boolean zChanged5 = zChanged4 | composer.h(obj10);
                    Object obj11 = composer.K();
                    // The menu action is rebuilt when the item, repository, context or navigator
                    // changes. The selected, download and favourite state holders are captured but
                    // not compared.
                    if (zChanged5 || obj11 == empty) {
                        obj11 = new b0.T_2(obj7, mutableState, obj8, obj9, obj10, this.selectedState, this.downloadState, this.favoriteState);
                        composer.h0(obj11);
                    }
                    DetailsScreensKt.ItemOptionsMenu((H3.C_2) this.navController, obj7, (String) this.title, function0, zBooleanValue, (ItemMenuOption[]) this.menuOptions, z5, zBooleanValue2, function02, (U7.k) obj11, composer, 3072);
                } else {
                    composer.Q();
                }
                break;
            default:
                // Any kind other than 0 expects the second constructor's field layout. Otherwise
                // the casts below fail.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    s0.r_2 modifierD = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.d(s0.o_2.a, 1.0f), 16);
                    b0.L_2 textStyleDefaultTextStyle = b0.v_2.r(62, 8);
                    Y mutableState3 = this.showBanner;
                    List list = (List) this.url;
                    U7.n_2 composableFunction2 = (U7.n_2) this.player;
                    U7.a_2 function03 = (U7.a_2) this.repository;
                    e.f_2 itemNavigator = this.navigator;
                    U7.a_2 function04 = (U7.a_2) this.navController;
                    Y mutableState4 = this.playbackState;
                    Y mutableState5 = this.selectedState;
                    Y mutableState6 = this.downloadState;
                    Y mutableState7 = this.favoriteState;
                    Y mutableState8 = (Y) this.item;
                    Y mutableState9 = (Y) this.title;
                    q9.v_2 coroutineScope = (q9.v_2) this.menuOptions;
                    Context context = this.context;
                    b0.v_2.d(modifierD, null, null, textStyleDefaultTextStyle, null, o0.d_2.d(164904823, new ObleVikScreen(itemNavigator, function04, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, list, coroutineScope, context, composableFunction2, function03), composer), composer, 196608, 22);
                } else {
                    composer.Q();
                }
                break;
        }
        return G7.v_2.a;
    }
}
