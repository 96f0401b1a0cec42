// Stand-in for libVLC (a native player that can't load here): the library instance keeps its options and decodes nothing.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;

/** A library instance built from command-line style options, which are kept as given. */
public class LibVLC implements ILibVLC {
    private final Context appContext;
    private final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.appContext = context.getApplicationContext();
        this.options = options != null ? new ArrayList<>(options) : new ArrayList<String>();
    }

    public LibVLC(Context context) {
        this(context, null);
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public void release() {
        released = true;
    }

    /** Whether {@link #release()} was called, as on libVLC's objects. */
    public boolean isReleased() {
        return released;
    }
}
