package app.itemdetail;

import com.alrolio.jellywave.data.models.subtitles.SubtitleRequest;

import java.io.Serializable;

public final class SubtitleFetchContinuation extends M7.c_2 {
    public SubtitleRequest L$0;
    public int label;
    public Object result;
    public final ItemRepository this$0;

    public SubtitleFetchContinuation(ItemRepository itemRepository, M7.c_2 continuation) {
        super(continuation);
        this.this$0 = itemRepository;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so load continues from the saved label
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Serializable objLoad = this.this$0.load(null, null, this);
        // The suspension marker passes through unchanged. A finished result is wrapped in G7.m_2.
        return objLoad == L7.a_2.COROUTINE_SUSPENDED ? objLoad : new G7.m_2(objLoad);
    }
}
