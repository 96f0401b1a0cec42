// Stand-in for libVLC (a native player that can't load here): the instance interface that media and players are built from.
package org.videolan.libvlc.interfaces;

import android.content.Context;

/** A library instance: its context and its release. */
public interface ILibVLC {
    Context getAppContext();

    void release();
}
