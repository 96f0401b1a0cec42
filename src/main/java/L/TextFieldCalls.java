package L;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;

/** Text field composables under their shrunk names. */
public final class TextFieldCalls {
    private TextFieldCalls() {}

    /** The cursor handle of a text field, driven by its selection manager. */
    public static void f(Object manager, Composer composer, int changed) {
        CoreTextFieldKt.TextFieldCursorHandle((TextFieldSelectionManager) manager, composer, changed);
    }
}
