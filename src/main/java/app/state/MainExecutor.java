/*
 * Holds one shared MAIN instance, built once at class load from c_2(5) and the main Looper. The
 * constructor keeps only the cache.
 */
package app.state;

import android.os.Looper;

import d2.c_2;

public final class MainExecutor {
    public static final MainExecutor MAIN;
    public final c_2 cache;

    static {
        c_2 cache = new c_2(5);
        Looper looper = Looper.getMainLooper();
        MAIN = new MainExecutor(cache, looper);
    }

    public MainExecutor(c_2 cache, Looper looper) {
        this.cache = cache;
    }
}
