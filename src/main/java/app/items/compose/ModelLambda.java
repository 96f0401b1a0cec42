/*
 * Composable wrapper over one ItemModel: kind 0 shows the model's title text, resolved from its
 * string resource, and any other kind shows its icon as button content. Both branches skip to the
 * group end when the low two bits of the incoming int equal 2 and the composer is skipping, and
 * render otherwise.
 */
package app.items.compose;

import material.TextComposable;
import material.ButtonComposable;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ModelLambda implements Function2 {
    public final ItemModel model;
    public final int kind;

    public ModelLambda(ItemModel itemModel, int kind) {
        this.kind = kind;
        this.model = itemModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                if ((((Integer) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only the resource id is held by the model; stringResource turns it into text
                    // inside composition on each run of this branch.
                    TextComposable.Text(StringResources_androidKt.stringResource(model.titleRes, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p0;
                if ((((Integer) p1).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The trailing 48 and 12 are the flag and default words for the content call
                    // and are the same for every model.
                    ButtonComposable.Content(model.icon, null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
