package app.data.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkUnplayedContinuation
extends ContinuationImpl {
    public final ItemsViewModel viewModel;
    public Object result;
    public int label;

    public MarkUnplayedContinuation(ItemsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label, keeping the other bits,
        // before re-entering markSelectedUnplayed with this object.
        this.label |= Integer.MIN_VALUE;
        return ItemsViewModel.markSelectedUnplayed(this.viewModel, null, this);
    }
}
