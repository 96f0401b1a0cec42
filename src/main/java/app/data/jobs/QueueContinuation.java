package app.data.jobs;

public final class QueueContinuation extends M7.c_2 {
    public final ItemsViewModel viewModel;
    public Object queryResult;
    public int queryLimit;

    public QueueContinuation(ItemsViewModel viewModel, M7.c_2 completion) {
        this.viewModel = viewModel;
        super(completion);
    }

    @Override
    public final Object p(Object obj) {
        this.queryResult = obj;
        // Same as PlaybackContinuation: sign bit of queryLimit set, then applyQueue re-entered
        // with this object.
        this.queryLimit |= Integer.MIN_VALUE;
        return ItemsViewModel.applyQueue(this.viewModel, null, this);
    }
}
