package app.layout;

import g0.Y0_2;

/**
 * Holds one shared defaultSpec, built once when the class loads.
 */
public abstract class ImageDefaults {
    public static final Y0_2 defaultSpec;

    static {
        d7.g_2 g_ = new d7.g_2(8);
        defaultSpec = new Y0_2(g_);
    }
}
