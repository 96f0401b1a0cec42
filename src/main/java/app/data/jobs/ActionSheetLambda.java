/*
 * Re-runs the options dialog when Compose asks for recomposition. invoke takes a Composer and an
 * Integer, then passes the stored enabled flag, onDismiss and onAction to
 * ItemComposablesKt.showOptionsDialog, with flags from RecomposeScopeImplKt.updateChangedFlags.
 */
package app.data.jobs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionSheetLambda implements Function2 {
    public final int index;
    public final boolean enabled;
    public final Function0 onDismiss;
    /**
     * Handed unchanged, together with onDismiss, to showOptionsDialog; this class never invokes
     * either callback itself.
     */
    public final Function1 onAction;

    public ActionSheetLambda(boolean enabled, Function0 onDismiss, Function1 onAction, int changed, int index) {
        this.index = index;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        ((Integer)obj2).getClass();
        // Both branches make the same call, so index does not change the result; flags always come
        // from RecomposeScopeImplKt.updateChangedFlags(385).
        switch (index) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                Function0 dismiss = this.onDismiss;
                Function1 action = this.onAction;
                ItemComposablesKt.showOptionsDialog(enabled, dismiss, action, composer, flags);
                return Unit.INSTANCE;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(385);
                dismiss = this.onDismiss;
                action = this.onAction;
                ItemComposablesKt.showOptionsDialog(enabled, dismiss, action, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
