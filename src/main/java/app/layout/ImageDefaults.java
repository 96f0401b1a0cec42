/*
 * Holds one static composition local whose default is a d7.NullLocalDefault built with 8.
 */
package app.layout;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ImageDefaults {
    public static final StaticProvidableCompositionLocal defaultSpec;

    static {
        d7.NullLocalDefault g_ = new d7.NullLocalDefault(8);
        defaultSpec = new StaticProvidableCompositionLocal(g_);
    }
}
