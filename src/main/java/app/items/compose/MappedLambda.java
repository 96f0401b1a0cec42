package app.items.compose;

import material.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import helpers.ListHelpersKt;

/**
 * Renders the mapper's result for input as text. Kind 0 sets the size to 12 sp, and other kinds
 * keep Text's own defaults.
 */
public final class MappedLambda implements Function2 {
    public final Function1 mapper;
    public final Object input;
    public final int kind;

    public MappedLambda(Function1 mapper, Object input, int kind) {
        this.kind = kind;
        this.mapper = mapper;
        this.input = input;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                // The low two bits of the incoming int and the composer's skipping state decide
                // whether the body runs or the group is skipped.
                if ((((Integer) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The mapper's result is cast to String, so a mapper returning any other type
                    // throws here. The mask is 8 below the other kind's 262142, matching the one
                    // argument that differs, the supplied size.
                    TextComposable.Text((String) mapper.invoke(input), null, 0L, ListHelpersKt.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 262134);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p0;
                if ((((Integer) p1).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    TextComposable.Text((String) mapper.invoke(input), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
