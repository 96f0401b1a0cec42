// Stand-in for libVLC (a native player that can't load here): the base of its events, as the player code uses it.
package org.videolan.libvlc.interfaces;

/** An event with its type code and up to two numbers that the type gives meaning to. */
public abstract class AbstractVLCEvent {
    public final int type;
    protected final long arg1;
    protected final long arg2;
    protected final float argf1;

    protected AbstractVLCEvent(int type) {
        this(type, 0, 0, 0f);
    }

    protected AbstractVLCEvent(int type, long arg1, long arg2, float argf1) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.argf1 = argf1;
    }

    /** Receives the events of one object on the main thread. */
    public interface Listener<T extends AbstractVLCEvent> {
        void onEvent(T event);
    }
}
