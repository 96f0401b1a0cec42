package app.data.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueueContinuation extends ContinuationImpl {
    public final ItemsViewModel viewModel;
    public Object queryResult;
    public int queryLimit;

    public QueueContinuation(ItemsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.queryResult = obj;
        // Same as PlaybackContinuation: sign bit of queryLimit set, then applyQueue re-entered
        // with this object.
        this.queryLimit |= Integer.MIN_VALUE;
        return ItemsViewModel.applyQueue(this.viewModel, null, this);
    }
}
