package app.itemdetail;

import app.items.compose.DetailsScreensKt;

import g0.b_2;
import g0.r_2;

/**
 * kind 0 draws showInfoRow. Kind 1 and any other value both draw LabeledText.
 */
public final class NamedLambda implements U7.n_2 {
    public final int $$changed;
    public final int kind;
    public final String label;
    public final String value;

    public NamedLambda(String str, int changed, int kind, String str2) {
        this.kind = kind;
        this.label = str;
        this.value = str2;
        this.$$changed = changed;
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
                // The stored changed flags are OR'd with 1 before conversion, so 4 becomes 5.
                iChangedFlags3 = b_2.z(this.$$changed | 1);
                DialogsKt.showInfoRow(this.label, this.value, composer, iChangedFlags3);
                break;
            case 1:
                iChangedFlags2 = b_2.z(this.$$changed | 1);
                DetailsScreensKt.LabeledText(this.label, this.value, composer, iChangedFlags2);
                break;
            default:
                iChangedFlags = b_2.z(this.$$changed | 1);
                DetailsScreensKt.LabeledText(this.label, this.value, composer, iChangedFlags);
                break;
        }
        return G7.v_2.a;
    }
}
