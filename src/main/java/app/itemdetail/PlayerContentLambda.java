/*
 * Composable lambda for the item detail screen with two shapes, fixed by the constructor used.
 * Kind 0 renders DetailsScreensKt.ItemOptionsMenu for one item, wiring in a remembered banner
 * toggle, a play action on an ExoPlayer and a banner setter. Kind 1 wraps ObleVikScreen in a
 * full-width, padded, elevated Card. The Object-typed fields are shared by both shapes and hold
 * different types in each, so invoke casts them according to kind. showBanner and playbackState
 * are MutableStates that the callbacks write and the menu reads back on recomposition.
 */
package app.itemdetail;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.items.compose.DetailsScreensKt;
import app.items.compose.ItemMenuOption;

import app.oblevik.ObleVikScreenKt;

import app.ui2.StateActionLambda;

import com.alrolio.jellywave.data.models.items.Item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class PlayerContentLambda implements Function2 {
    public final int kind;
    public final Object item;
    public final Object navController;
    public final Object player;
    public final Object repository;
    public final Object title;
    public final Object url;
    public final Object menuOptions;
    public final Context context;
    public final MutableState showBanner;
    public final ManagedActivityResultLauncher navigator;
    public final MutableState playbackState;
    public final MutableState selectedState;
    public final MutableState downloadState;
    public final MutableState favoriteState;

    /**
     * Kind 0 layout: item is the Item, title and url are Strings, menuOptions is the
     * ItemMenuOption array, player is the ExoPlayer and repository is the ItemDetailViewModel.
     * selectedState, downloadState and favoriteState are stored but not read by the kind 0 branch.
     */
    public PlayerContentLambda(NavHostController navController, Item item, String str, ItemMenuOption[] itemMenuOptionArr, String str2, ExoPlayer exoPlayer, ItemDetailViewModel viewModel, Context context, ManagedActivityResultLauncher navigator, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 0;
        this.navController = navController;
        this.item = item;
        this.title = str;
        this.menuOptions = itemMenuOptionArr;
        this.url = str2;
        this.player = exoPlayer;
        this.repository = viewModel;
        this.context = context;
        this.navigator = navigator;
        this.showBanner = mutableState;
        this.playbackState = mutableState2;
        this.selectedState = mutableState3;
        this.downloadState = mutableState4;
        this.favoriteState = mutableState5;
    }

    /**
     * Kind 1 layout: navController holds a Function0, and item and title hold MutableStates. url
     * holds the List, menuOptions the CoroutineScope, player the composable Function2 and
     * repository a Function0. Reading these fields with kind 0 types would fail the casts in
     * invoke.
     */
    public PlayerContentLambda(ManagedActivityResultLauncher navigator, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, List list, CoroutineScope coroutineScope, Context context, Function2 composableFunction2, Function0 function02) {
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
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                // When the low two bits of the changed flags are 2 and the composer may skip, the
                // whole menu is skipped. Otherwise it is recomposed.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    Object obj4 = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    MutableState mutableState = this.showBanner;
                    // Composer.Companion.getEmpty marks a slot that was never written. The
                    // StateActionLambda is therefore created on first composition only and reused
                    // afterwards.
                    if (obj4 == empty) {
                        obj4 = new StateActionLambda(mutableState, 26);
                        composer.updateRememberedValue(obj4);
                    }
                    Function0 function0 = (Function0) obj4;
                    boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    String str2 = (String) this.url;
                    // A null or empty url turns the flag off. For "" z5 is false, and for any
                    // non-empty string it is true.
                    zIsEmpty = str2 == null || str2.length() == 0;
                    boolean z5 = !zIsEmpty;
                    MutableState mutableState2 = this.playbackState;
                    boolean zBooleanValue2 = ((Boolean) mutableState2.getValue()).booleanValue();
                    ExoPlayer obj5 = (ExoPlayer) this.player;
                    boolean zChanged = composer.changedInstance(obj5);
                    Object obj6 = composer.rememberedValue();
                    // The play action is rebuilt when the ExoPlayer instance changes, so it never
                    // calls play on a replaced player. Running it starts playback and sets
                    // playbackState to true.
                    if (zChanged || obj6 == empty) {
                        obj6 = (Function0<Unit>) () -> {
                            obj5.play();
                            mutableState2.setValue(true);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(obj6);
                    }
                    Function0 function02 = (Function0) obj6;
                    Item obj7 = (Item) this.item;
                    boolean zChanged2 = composer.changedInstance(obj7);
                    ItemDetailViewModel obj8 = (ItemDetailViewModel) this.repository;
                    boolean zChanged3 = zChanged2 | composer.changedInstance(obj8);
                    Context obj9 = this.context;
                    boolean zChanged4 = zChanged3 | composer.changedInstance(obj9);
                    ManagedActivityResultLauncher obj10 = this.navigator;
                    boolean zChanged5 = zChanged4 | composer.changedInstance(obj10);
                    Object obj11 = composer.rememberedValue();
                    // The banner setter is rebuilt whenever the item, view model, context or
                    // launcher instance changes, although it only writes showBanner. Passing true
                    // or false sets the banner state to that value.
                    if (zChanged5 || obj11 == empty) {
                        obj11 = (Function1<Boolean, Unit>) shown -> {
                            mutableState.setValue(shown);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(obj11);
                    }
                    // The banner and playback flags are read from state here, so writing either
                    // state through the callbacks recomposes this menu with the new values.
                    DetailsScreensKt.ItemOptionsMenu((NavController) this.navController, obj7, (String) this.title, function0, zBooleanValue, (ItemMenuOption[]) this.menuOptions, z5, zBooleanValue2, function02, (Function1) obj11, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                // Uses the same skip rule as kind 0.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    // The card fills the full width, and DetailCardsKt.paddingAll then applies 16
                    // on the outside.
                    Modifier modifierD = DetailCardsKt.paddingAll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16);
                    CardElevation textStyleDefaultTextStyle = DetailCardsKt.cardElevation(8, composer, 0);
                    MutableState mutableState3 = this.showBanner;
                    List list = (List) this.url;
                    Function2 composableFunction2 = (Function2) this.player;
                    Function0 function03 = (Function0) this.repository;
                    // Each Object-typed field is cast back to its kind 1 type before the lambda
                    // captures it. These casts hold only for the second constructor.
                    ManagedActivityResultLauncher itemNavigator = this.navigator;
                    Function0 function04 = (Function0) this.navController;
                    MutableState mutableState4 = this.playbackState;
                    MutableState mutableState5 = this.selectedState;
                    MutableState mutableState6 = this.downloadState;
                    MutableState mutableState7 = this.favoriteState;
                    MutableState mutableState8 = (MutableState) this.item;
                    MutableState mutableState9 = (MutableState) this.title;
                    CoroutineScope coroutineScope = (CoroutineScope) this.menuOptions;
                    Context context = this.context;
                    // rememberComposableLambda keeps one card-body lambda under a fixed key across
                    // recompositions and updates its block each time. The body forwards every
                    // captured value to ObleVikScreen with zero flags.
                    CardKt.Card(modifierD, null, null, textStyleDefaultTextStyle, null, (Function3) ComposableLambdaKt.rememberComposableLambda(164904823, true, (Function3<ColumnScope, Composer, Integer, Unit>) (column, cardComposer, cardChanged) -> {
                        ObleVikScreenKt.ObleVikScreen(itemNavigator, function04, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, list, coroutineScope, context, composableFunction2, function03, cardComposer, 0, 0);
                        return Unit.INSTANCE;
                    }, composer, 54), composer, 196608, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
