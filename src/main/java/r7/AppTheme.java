package r7;

import androidx.compose.runtime.Composer;

import com.alrolio.jellywave.ThemeKt;

import kotlin.jvm.functions.Function2;

/** The app theme in its compiled form. */
public final class AppTheme {
    private AppTheme() {}

    /** The app's theme around content; the dark and dynamic-colour flags are not used by the theme. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(boolean dark, boolean dynamic, Function2 content, Composer composer, int changed) {
        ThemeKt.JellyWaveMasterTheme(content, composer, (changed >> 6) & 0xe);
    }
}
