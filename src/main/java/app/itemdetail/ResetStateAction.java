package app.itemdetail;

import g0.Y;

/**
 * Every kind does the same thing: it sets the visible state to false, then clears the value to
 * null.
 */
public final class ResetStateAction implements U7.a_2 {
    public final int kind;
    public final Y visibleState;
    public final Y valueState;

    public ResetStateAction(Y mutableState, Y mutableState2, int kind) {
        this.kind = kind;
        this.visibleState = mutableState;
        this.valueState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Boolean boolValueOf;
        Y mutableState = this.visibleState;
        Y mutableState2 = this.valueState;
        switch (this.kind) {
            case 0:
                // Visibility is switched off before the value is cleared.
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                break;
            case 1:
                boolValueOf = Boolean.FALSE;
                mutableState.setValue(boolValueOf);
                mutableState2.setValue(null);
                break;
            default:
                boolValueOf = Boolean.FALSE;
                mutableState.setValue(boolValueOf);
                mutableState2.setValue(null);
                break;
        }
        return G7.v_2.a;
    }
}
