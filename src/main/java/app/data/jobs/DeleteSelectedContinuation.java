package app.data.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteSelectedContinuation
extends ContinuationImpl {
    public final ItemsViewModel viewModel;
    public Object result;
    public int label;

    public DeleteSelectedContinuation(ItemsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping the other bits, then re-enters deleteSelected with
        // this object and two nulls.
        this.label |= Integer.MIN_VALUE;
        return ItemsViewModel.deleteSelected(this.viewModel, null, null, this);
    }
}
