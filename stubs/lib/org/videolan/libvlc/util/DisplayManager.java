// Stand-in for libVLC (a native player that can't load here): the display choice a player may be attached with.
package org.videolan.libvlc.util;

/** Which display the video goes to; null at attachViews means the device's own screen. */
public class DisplayManager {
}
