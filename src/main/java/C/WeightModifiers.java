package C;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** The weight modifier of rows and columns, whose element class the library keeps internal. */
public final class WeightModifiers {
    private WeightModifiers() {}

    /** A filling weight on an empty modifier. */
    public static Modifier a(float weight) {
        return Modifier.Companion.then(new LayoutWeightElement(weight, true));
    }

    /** The weight element. */
    public static Modifier element(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
