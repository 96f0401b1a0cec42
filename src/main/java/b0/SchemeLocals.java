package b0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;

/** Material theme values that the library keeps internal, read through their compiled names. */
final class SchemeLocals {
    private SchemeLocals() {}

    static final CompositionLocal<ColorScheme> colors = ColorSchemeKt.getLocalColorScheme();
    static final CompositionLocal<Typography> typography = TypographyKt.getLocalTypography();
}
