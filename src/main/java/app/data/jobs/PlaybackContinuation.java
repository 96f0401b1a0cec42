package app.data.jobs;

public final class PlaybackContinuation
extends M7.c_2 {
    public final ItemsViewModel viewModel;
    public Object playbackMask;
    public int playbackFlags;

    public PlaybackContinuation(ItemsViewModel viewModel, M7.c_2 completion) {
        this.viewModel = viewModel;
        super(completion);
    }

    @Override
    public final Object p(Object obj) {
        this.playbackMask = obj;
        // Stores the resumed value and sets the sign bit of playbackFlags, keeping the other bits,
        // before re-entering applyPlayback with this object.
        this.playbackFlags |= Integer.MIN_VALUE;
        return ItemsViewModel.applyPlayback(this.viewModel, null, this);
    }
}
