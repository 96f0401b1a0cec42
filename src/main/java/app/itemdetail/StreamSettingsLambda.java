/*
 * Composable lambda that renders one view of a media stream, chosen by kind. Kind 0 calls
 * DialogsKt.showStreamTitle, kind 1 calls DialogsKt.showStreamDetail, and any other value calls
 * DialogsKt.showStreamSummary. Each branch passes the same stream and index, and the Composer
 * comes from the first invoke argument.
 */
package app.itemdetail;

import com.alrolio.jellywave.data.models.items.MediaStream;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreamSettingsLambda implements Function2 {
    public final int kind;
    public final MediaStream stream;
    /**
     * A boxed Integer that is handed on as it is to whichever dialog helper runs. Null is not
     * checked here.
     */
    public final Integer index;

    /**
     * changed is not kept. Every branch passes RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public StreamSettingsLambda(MediaStream mediaStream, Integer num, int changed, int kind) {
        this.kind = kind;
        this.stream = mediaStream;
        this.index = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                int iChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaStream mediaStream = this.stream;
                Integer num = this.index;
                DialogsKt.showStreamTitle(mediaStream, num, composer, iChangedFlags);
                break;
            case 1:
                int iChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaStream mediaStream2 = this.stream;
                Integer num2 = this.index;
                DialogsKt.showStreamDetail(mediaStream2, num2, composer, iChangedFlags2);
                break;
            default:
                int iChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaStream mediaStream3 = this.stream;
                Integer num3 = this.index;
                DialogsKt.showStreamSummary(mediaStream3, num3, composer, iChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
