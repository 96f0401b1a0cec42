package I3;

import androidx.compose.runtime.Composer;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

/** The navigation dialog host, called in its compiled form. */
public final class DialogHostCall {
    private DialogHostCall() {}

    public static void call(DialogNavigator navigator, Composer composer, int changed) {
        DialogHostKt.DialogHost(navigator, composer, changed);
    }
}
