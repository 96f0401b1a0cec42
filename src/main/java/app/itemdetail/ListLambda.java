package app.itemdetail;

import app.oblevik.ObleVikSheet;

import g0.b_2;
import g0.r_2;

import java.util.List;

/**
 * The field types depend on kind. For kinds 0 and 1, content is a List and owner a
 * PlaylistViewModel. For kind 2, content is composable content and owner a second callback.
 */
public final class ListLambda implements U7.n_2 {
    public final int kind;
    public final Object content;
    public final U7.a_2 callback;
    public final Object owner;
    public final boolean visible;

    /**
     * changed is not stored. Fixed flags are passed when drawing.
     */
    public ListLambda(boolean z, List list, U7.a_2 function0, PlaylistViewModel playlistViewModel, int changed, int kind) {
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
        r_2 composer = (r_2) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                iChangedFlags = b_2.z(385);
                // Kinds 0 and 1 draw the same playlist dialog with flags 385.
                DialogsKt.showPlaylistDialog(this.visible, (List) this.content, this.callback, (PlaylistViewModel) this.owner, composer, iChangedFlags);
                break;
            case 1:
                iChangedFlags2 = b_2.z(385);
                DialogsKt.showPlaylistDialog(this.visible, (List) this.content, this.callback, (PlaylistViewModel) this.owner, composer, iChangedFlags2);
                break;
            default:
                // The upload sheet uses flags 49, not 385.
                iChangedFlags3 = b_2.z(49);
                int i6 = iChangedFlags3;
                ObleVikSheet.show(this.visible, this.callback, (U7.n_2) this.content, (U7.a_2) this.owner, s0.o_2.a, composer, i6);
                break;
        }
        return G7.v_2.a;
    }

    /**
     * This constructor always sets kind 2, which matches the casts in the default branch.
     */
    public ListLambda(boolean z, U7.a_2 function0, U7.n_2 composableFunction2, U7.a_2 function02, int changed) {
        this.kind = 2;
        this.visible = z;
        this.callback = function0;
        this.content = composableFunction2;
        this.owner = function02;
    }
}
