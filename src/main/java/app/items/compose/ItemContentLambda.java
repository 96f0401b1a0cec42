package app.items.compose;

import android.content.Context;

import app.images.ImageScreens;
import com.alrolio.jellywave.data.models.ImagesItem;
import com.alrolio.jellywave.data.models.items.Item;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes either the item actions sheet (variant 0) or the image detail item (variant 1).
public final class ItemContentLambda implements Function2 {
    public final int variant;
    public final Function0 action;
    public final Object subject;
    public final Object firstExtra;
    public final Object secondExtra;
    public final Function firstCallback;
    public final Function secondCallback;

    /**
     * Always sets variant 0 regardless of i. subject holds an Item and the extras and callbacks
     * hold Function1 values.
     */
    public ItemContentLambda(Item item, Function0 action, Function1 firstExtra, Function1 secondExtra, Function1 firstCallback, Function1 secondCallback, int i) {
        this.variant = 0;
        this.subject = item;
        this.action = action;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts the shared fields back to the types its own constructor stored. Keep
        // variant and those stored types in step when adding a constructor.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Passes g0.RuntimeCalls.updateChangedFlags(196657) rather than the incoming changed value. That value is
                // only checked for being a non-null Integer.
                DetailsScreensKt.ItemActionsSheet((Item) this.subject, this.action, (Function1) this.firstExtra, (Function1) this.secondExtra, (Function1) this.firstCallback, (Function1) this.secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(196657));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // This branch passes g0.RuntimeCalls.updateChangedFlags(1) instead.
                ImageScreens.ImageDetailItem((String) this.subject, (Context) this.firstExtra, (ImagesItem) this.secondExtra, this.action, (Function0) this.firstCallback, (Function0) this.secondCallback, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets variant 1 regardless of i. subject holds the text, the extras hold the Context
     * and ImagesItem, and both callbacks are Function0.
     */
    public ItemContentLambda(String text, Context context, ImagesItem imagesItem, Function0 action, Function0 firstCallback, Function0 secondCallback, int i) {
        this.variant = 1;
        this.subject = text;
        this.firstExtra = context;
        this.secondExtra = imagesItem;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }
}
