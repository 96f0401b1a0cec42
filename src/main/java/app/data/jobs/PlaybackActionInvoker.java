/*
 * Menu callback that reports one PlaybackAction and then dismisses. index picks the action (0
 * PLAY, 1 SHUFFLE, 2 INSTANT_MIX, 3 ADD_TO_COLLECTION, 4 ADD_TO_PLAYLIST, 5 DELETE, 6 EDIT),
 * onAction receives it, and onDismiss runs afterwards.
 */
package app.data.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaybackActionInvoker implements Function0 {
    public final int index;
    public final Function1 onAction;
    public final Function0 onDismiss;

    /**
     * The parameter order is index, onDismiss, onAction, which differs from the field order.
     */
    public PlaybackActionInvoker(int index, Function0 onDismiss, Function1 onAction) {
        this.index = index;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 6 falls to the default branch and sends EDIT_IMAGES; negative
        // values do too, so index 7 and index -1 both give EDIT_IMAGES.
        switch (index) {
            case 0:
                PlaybackAction action = PlaybackAction.PLAY;
                onAction.invoke(action);
                // onDismiss runs only after onAction returns; if onAction throws, the dismiss call
                // is not reached.
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                action = PlaybackAction.SHUFFLE;
                onAction.invoke(action);
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                action = PlaybackAction.INSTANT_MIX;
                onAction.invoke(action);
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 3:
                action = PlaybackAction.ADD_TO_COLLECTION;
                onAction.invoke(action);
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 4:
                action = PlaybackAction.ADD_TO_PLAYLIST;
                onAction.invoke(action);
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 5:
                action = PlaybackAction.DELETE;
                onAction.invoke(action);
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 6:
                action = PlaybackAction.EDIT;
                onAction.invoke(action);
                onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                action = PlaybackAction.EDIT_IMAGES;
                onAction.invoke(action);
                onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
