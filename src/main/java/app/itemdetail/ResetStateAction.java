/*
 * No-argument action that hides something and drops its value: it sets visibleState to false and
 * then valueState to null.
 */
package app.itemdetail;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState visibleState;
    public final MutableState valueState;

    /**
     * kind is stored but changes nothing, because every branch of invoke does the same two writes.
     */
    public ResetStateAction(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.visibleState = mutableState;
        this.valueState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Boolean boolValueOf;
        MutableState mutableState = this.visibleState;
        MutableState mutableState2 = this.valueState;
        switch (this.kind) {
            case 0:
                // Both states must accept these values: visibleState a Boolean, and valueState a
                // nullable type.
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
        return kotlin.Unit.INSTANCE;
    }
}
