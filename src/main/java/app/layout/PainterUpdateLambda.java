/*
 * Lets Compose restart the painter image group. The instance keeps owner, modifier, painter,
 * description, alignment, contentScale, alpha and autoMirror, and each invocation replays them
 * with the Composer supplied at that time.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Recomposition callback that calls PainterImage.showPainter again with the arguments captured
 * at construction.
 */
public final class PainterUpdateLambda implements kotlin.jvm.functions.Function2 {
    public final ContentScope owner;
    public final Modifier modifier;
    public final Painter painter;
    public final String contentDescription;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final boolean autoMirror;
    /**
     * Never written after construction, so every replay starts from the same value; 6 becomes 6 |
     * 1 = 7 before updateChangedFlags.
     */
    public final int changedFlags;

    public PainterUpdateLambda(ContentScope owner, Modifier modifier, Painter painter, String contentDescription, Alignment alignment, ContentScale contentScale, float alpha, boolean autoMirror, int changedFlags) {
        this.owner = owner;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.autoMirror = autoMirror;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer; any other type throws ClassCastException here.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Bit 0 of changedFlags is forced on before updateChangedFlags; all other bits pass through as
        // captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        float alpha = this.alpha;
        boolean autoMirror = this.autoMirror;
        PainterImage.showPainter(owner, modifier, painter, contentDescription, alignment, contentScale, alpha, autoMirror, composer, updatedFlags);
        // Always returns Unit; the second argument is only cast to Integer.
        return kotlin.Unit.INSTANCE;
    }
}
