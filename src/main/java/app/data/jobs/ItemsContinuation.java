package app.data.jobs;

public final class ItemsContinuation
extends M7.c_2 {
    public final ItemsViewModel viewModel;
    public Object queryResult;
    public int queryLimit;

    public ItemsContinuation(ItemsViewModel viewModel, M7.c_2 completion) {
        this.viewModel = viewModel;
        super(completion);
    }

    @Override
    public final Object p(Object obj) {
        this.queryResult = obj;
        // Sets the sign bit of queryLimit, keeping the other bits, then re-enters applyItems with
        // this object and two nulls.
        this.queryLimit |= Integer.MIN_VALUE;
        return ItemsViewModel.applyItems(this.viewModel, null, null, this);
    }
}
