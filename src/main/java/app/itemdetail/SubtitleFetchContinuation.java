package app.itemdetail;

import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubtitleFetchContinuation extends ContinuationImpl {
    public SubtitleRequest request;
    public int label;
    public Object result;
    public final ItemDetailViewModel viewModel;

    public SubtitleFetchContinuation(ItemDetailViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so uploadSubtitle continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object objLoad = this.viewModel.uploadSubtitle(null, null, this);
        // The suspension marker passes through unchanged. A finished result is boxed as a Result.
        return objLoad == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoad : ContinuationResultsKt.boxResult(objLoad);
    }
}
