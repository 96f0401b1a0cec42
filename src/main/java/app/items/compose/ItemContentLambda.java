package app.items.compose;

import android.content.Context;

import app.images.ImageScreens;
import com.alrolio.jellywave.data.models.ImagesItem;
import com.alrolio.jellywave.data.models.items.Item;

// Recomposes either the item actions sheet (variant 0) or the image detail item (variant 1).
public final class ItemContentLambda implements U7.n_2 {
    public final int variant;
    public final U7.a_2 action;
    public final Object subject;
    public final Object firstExtra;
    public final Object secondExtra;
    public final G7.c_2 firstCallback;
    public final G7.c_2 secondCallback;

    /**
     * Always sets variant 0 regardless of i. subject holds an Item and the extras and callbacks
     * hold U7.k values.
     */
    public ItemContentLambda(Item item, U7.a_2 action, U7.k firstExtra, U7.k secondExtra, U7.k firstCallback, U7.k secondCallback, int i) {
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
                g0.r_2 composer = (g0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                // Passes g0.b_2.z(196657) rather than the incoming changed value. That value is
                // only checked for being a non-null Integer.
                DetailsScreensKt.ItemActionsSheet((Item) this.subject, this.action, (U7.k) this.firstExtra, (U7.k) this.secondExtra, (U7.k) this.firstCallback, (U7.k) this.secondCallback, composer, g0.b_2.z(196657));
                return G7.v_2.a;
            default:
                g0.r_2 composer2 = (g0.r_2) composerArg;
                ((Integer) changedArg).getClass();
                // This branch passes g0.b_2.z(1) instead.
                ImageScreens.ImageDetailItem((String) this.subject, (Context) this.firstExtra, (ImagesItem) this.secondExtra, this.action, (U7.a_2) this.firstCallback, (U7.a_2) this.secondCallback, composer2, g0.b_2.z(1));
                return G7.v_2.a;
        }
    }

    /**
     * Always sets variant 1 regardless of i. subject holds the text, the extras hold the Context
     * and ImagesItem, and both callbacks are U7.a_2.
     */
    public ItemContentLambda(String text, Context context, ImagesItem imagesItem, U7.a_2 action, U7.a_2 firstCallback, U7.a_2 secondCallback, int i) {
        this.variant = 1;
        this.subject = text;
        this.firstExtra = context;
        this.secondExtra = imagesItem;
        this.action = action;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }
}
