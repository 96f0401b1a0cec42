package app.items.compose;

import material.TextComposable;

import base.Unit;
import functions.ComposableFunction2;
import functions.Function1;
import runtime.Composer;
import helpers.ListHelpersKt;

/**
 * Renders the mapper's result for input as text. Kind 0 sets the size to 12 sp, and other kinds
 * keep Text's own defaults.
 */
public final class MappedLambda implements ComposableFunction2 {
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
                // Bit 0 of the incoming int and its low two bits decide whether the body runs or
                // the group is skipped.
                if (composer.shouldExecute((((Integer) p1).intValue() & 1), (((Integer) p1).intValue() & 3) != 2)) {
                    // The mapper's result is cast to String, so a mapper returning any other type
                    // throws here. The mask is 16 below the other kind's 262142, matching the one
                    // argument that differs, the supplied size.
                    TextComposable.Text((String) mapper.invoke(input), null, 0L, ListHelpersKt.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p0;
                if (composer2.shouldExecute((((Integer) p1).intValue() & 1), (((Integer) p1).intValue() & 3) != 2)) {
                    TextComposable.Text((String) mapper.invoke(input), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
