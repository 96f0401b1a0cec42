/*
 * Composable lambda that renders a label and its value. Kind 0 draws it through
 * DialogsKt.showInfoRow, and any other kind through DetailsScreensKt.LabeledText. The changed bits
 * given at construction are reused on every invocation instead of the ones passed to invoke.
 */
package app.itemdetail;

import app.items.compose.DetailsScreensKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class NamedLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int kind;
    public final String label;
    public final String value;

    public NamedLambda(String str, int changed, int kind, String str2) {
        this.kind = kind;
        this.label = str;
        this.value = str2;
        this.changed = changed;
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
                // Bit 0 is forced on before the flags are updated; for example, a stored changed
                // of 6 becomes 7.
                iChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DialogsKt.showInfoRow(this.label, this.value, composer, iChangedFlags3);
                break;
            case 1:
                iChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 1 and the default branch make the same call.
                DetailsScreensKt.LabeledText(this.label, this.value, composer, iChangedFlags2);
                break;
            default:
                iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DetailsScreensKt.LabeledText(this.label, this.value, composer, iChangedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
