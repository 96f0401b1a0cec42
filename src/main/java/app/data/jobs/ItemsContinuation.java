package app.data.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation
extends ContinuationImpl {
    public final ItemsViewModel viewModel;
    public Object queryResult;
    public int queryLimit;

    public ItemsContinuation(ItemsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.queryResult = obj;
        // Sets the sign bit of queryLimit, keeping the other bits, then re-enters applyItems with
        // this object and two nulls.
        this.queryLimit |= Integer.MIN_VALUE;
        return ItemsViewModel.applyItems(this.viewModel, null, null, this);
    }
}
