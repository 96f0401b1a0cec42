package app.data.jobs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackContinuation
extends ContinuationImpl {
    public final ItemsViewModel viewModel;
    public Object playbackMask;
    public int playbackFlags;

    public PlaybackContinuation(ItemsViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.playbackMask = obj;
        // Stores the resumed value and sets the sign bit of playbackFlags, keeping the other bits,
        // before re-entering applyPlayback with this object.
        this.playbackFlags |= Integer.MIN_VALUE;
        return ItemsViewModel.applyPlayback(this.viewModel, null, this);
    }
}
