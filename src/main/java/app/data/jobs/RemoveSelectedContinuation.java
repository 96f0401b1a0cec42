/*
 * Carries the suspended state of removeSelectedFromPlaylist for one view model: label holds the
 * step reached and result the value it resumes with, and each resumption hands this object back to
 * that function.
 */
package app.data.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveSelectedContinuation extends ContinuationImpl {
    public final ItemsViewModel viewModel;
    public Object result;
    public int label;

    public RemoveSelectedContinuation(ItemsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Same as MarkUnplayedContinuation: sign bit of label set, then removeSelectedFromPlaylist re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return ItemsViewModel.removeSelectedFromPlaylist(this.viewModel, null, this);
    }
}
