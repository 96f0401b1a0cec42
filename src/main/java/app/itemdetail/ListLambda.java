/*
 * Composable lambda that shows either the playlist picker dialog or an ObleVikSheet, chosen by
 * kind. content and owner are typed Object because they carry different things per kind. For kinds
 * 0 and 1 they hold a List and a PlaylistViewModel; for the sheet they hold a composable Function2
 * and a Function0.
 */
package app.itemdetail;

import app.oblevik.ObleVikSheet;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ListLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object content;
    public final kotlin.jvm.functions.Function0 callback;
    public final Object owner;
    public final boolean visible;

    /**
     * Must be given kind 0 or 1. With any other kind, invoke casts the List to Function2, which
     * throws ClassCastException.
     */
    public ListLambda(boolean z, List list, kotlin.jvm.functions.Function0 function0, PlaylistViewModel playlistViewModel, int changed, int kind) {
        this.kind = kind;
        this.visible = z;
        this.content = list;
        this.callback = function0;
        this.owner = playlistViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iChangedFlags;
        int iChangedFlags2;
        int iChangedFlags3;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                // Kinds 0 and 1 behave identically. Both pass fixed flags to the dialog rather
                // than the incoming ones.
                iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                DialogsKt.showPlaylistDialog(this.visible, (List) this.content, this.callback, (PlaylistViewModel) this.owner, composer, iChangedFlags);
                break;
            case 1:
                iChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(385);
                DialogsKt.showPlaylistDialog(this.visible, (List) this.content, this.callback, (PlaylistViewModel) this.owner, composer, iChangedFlags2);
                break;
            default:
                iChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(49);
                ObleVikSheet.show(this.visible, this.callback, (kotlin.jvm.functions.Function2) this.content, (kotlin.jvm.functions.Function0) this.owner, androidx.compose.ui.Modifier.Companion, composer, iChangedFlags3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Always sets kind 2, so invoke takes the sheet branch and its casts of content and owner
     * hold.
     */
    public ListLambda(boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 composableFunction2, kotlin.jvm.functions.Function0 function02, int changed) {
        this.kind = 2;
        this.visible = z;
        this.callback = function0;
        this.content = composableFunction2;
        this.owner = function02;
    }
}
