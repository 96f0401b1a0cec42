package p0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

/** rememberSaveable in its compiled form. */
public final class RememberSaveable {
    private RememberSaveable() {}

    /** A value kept across recompositions and saved with the saver; defaults marks the left-out key (4). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object e(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, Object>) saver, null, (Function0<Object>) init, composer, changed, defaults);
    }
}
