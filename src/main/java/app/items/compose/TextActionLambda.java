/*
 * Composable wrapper that renders DetailsScreensKt.ResumeProgressButton for a fixed item, label
 * text and click callback. All three branches make the identical call with the same flag word, so
 * kind has no effect on what is drawn.
 */
package app.items.compose;

import com.alrolio.jellywave.data.models.items.Item;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TextActionLambda implements Function2 {
    public final Item item;
    /**
     * Passed to the button as it is; invoking this wrapper draws the button but does not call
     * onClick itself.
     */
    public final Function0 onClick;
    public final String text;
    public final int kind;

    public TextActionLambda(Item item, String text, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ((Integer) p1).intValue();
                // A flag word of 1 sets only the force bit, so ResumeProgressButton runs its body
                // rather than skipping, even when its arguments are unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.ResumeProgressButton(item, text, onClick, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.ResumeProgressButton(item, text, onClick, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p1).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DetailsScreensKt.ResumeProgressButton(item, text, onClick, (Composer) p0, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
