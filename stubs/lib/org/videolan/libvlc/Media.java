// Stand-in for libVLC (a native player that can't load here): a media keeps its address, options and slaves.
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * One input. An ":input-slave=URI" option adds a subtitle slave, as the real option does. The media is
 * reference counted: a player that takes it retains it, and release() drops one reference.
 */
public class Media implements IMedia {
    private final ILibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private final List<Slave> slaves = new ArrayList<>();
    private boolean hwDecoderEnabled = true;
    private int refCount = 1;

    public Media(ILibVLC libVLC, Uri uri) {
        this.libVLC = libVLC;
        this.uri = uri;
    }

    public Media(ILibVLC libVLC, String path) {
        this(libVLC, Uri.fromFile(new java.io.File(path)));
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public synchronized void addOption(String option) {
        options.add(option);
        if (option.startsWith(":input-slave=")) {
            slaves.add(new Slave(Slave.Type.Subtitle, 4, option.substring(":input-slave=".length())));
        }
    }

    @Override
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        hwDecoderEnabled = enabled;
    }

    @Override
    public synchronized void addSlave(Slave slave) {
        slaves.add(slave);
    }

    @Override
    public synchronized Slave[] getSlaves() {
        return slaves.toArray(new Slave[0]);
    }

    @Override
    public synchronized boolean retain() {
        if (refCount <= 0) return false;
        refCount++;
        return true;
    }

    @Override
    public synchronized void release() {
        if (refCount > 0) refCount--;
    }

}
