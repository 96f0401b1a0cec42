// Stand-in for libVLC (a native player that can't load here): the media interface and its slave (extra input) type.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

/** One playable input with its options and extra inputs (slaves). */
public interface IMedia {
    Uri getUri();

    void addOption(String option);

    void setHWDecoderEnabled(boolean enabled, boolean force);

    void addSlave(Slave slave);

    Slave[] getSlaves();

    boolean retain();

    void release();

    /** An extra input of a media, such as a subtitle file. */
    class Slave {
        /** The kinds of extra input. */
        public static class Type {
            public static final int Subtitle = 0;
            public static final int Audio = 1;
        }

        public final int type;
        public final int priority;
        public final String uri;

        public Slave(int type, int priority, String uri) {
            this.type = type;
            this.priority = priority;
            this.uri = uri;
        }
    }
}
