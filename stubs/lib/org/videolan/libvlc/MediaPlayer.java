// Stand-in for libVLC (a native player that can't load here): a player that decodes nothing but keeps real state
// (media, play/pause/stop, time, length, rate, tracks, scale, aspect ratio, slaves) and sends the player events.
package org.videolan.libvlc;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Plays a media on a clock: play() goes Opening, Buffering and Playing; time runs at the rate while playing
 * and is reported with TimeChanged; a known length ends in EndReached. Events reach the listener on the main
 * thread, as the real library sends them. The media's subtitle slaves become the subtitle tracks (named after
 * their files, after a "Disable" track with id -1); a started media has one audio track.
 */
public class MediaPlayer {
    private static final int STATE_IDLE = 0;
    private static final int STATE_OPENING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_STOPPED = 4;
    private static final int STATE_ENDED = 5;
    /**
     * Time updates come from this half-second timer while playing, whereas libVLC reports time and
     * position as its decoder advances through the input.
     */
    private static final long TICK_MS = 500L;

    private final ILibVLC libVLC;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private IMedia media;
    private VLCVideoLayout videoLayout;
    private int state = STATE_IDLE;
    private boolean playRequested;
    private boolean tracksReady;
    private long baseTime;
    private long clockStart;
    private long length = -1L;
    private float rate = 1.0f;
    private float scale;
    private String aspectRatio;
    private int audioTrack = -1;
    private int spuTrack = -1;
    private final List<Uri> addedSubtitles = new ArrayList<>();
    private boolean released;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) return;
            long time = getTime();
            if (length > 0 && time >= length) {
                baseTime = length;
                state = STATE_ENDED;
                playRequested = false;
                send(new Event(Event.TimeChanged, length, 0, 0f));
                send(new Event(Event.EndReached));
                return;
            }
            send(new Event(Event.TimeChanged, time, 0, 0f));
            if (length > 0) send(new Event(Event.PositionChanged, 0, 0, time / (float) length));
            handler.postDelayed(this, TICK_MS);
        }
    };

    public MediaPlayer(ILibVLC libVLC) {
        this.libVLC = libVLC;
    }

    public MediaPlayer(IMedia media) {
        this((ILibVLC) null);
        setMedia(media);
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public synchronized void setMedia(IMedia media) {
        if (media != null) media.retain();
        if (this.media != null) this.media.release();
        handler.removeCallbacks(tick);
        this.media = media;
        state = STATE_IDLE;
        playRequested = false;
        tracksReady = false;
        baseTime = 0L;
        length = -1L;
        audioTrack = -1;
        spuTrack = -1;
        addedSubtitles.clear();
        send(new Event(Event.MediaChanged));
    }

    public synchronized IMedia getMedia() {
        if (media != null) media.retain();
        return media;
    }

    /** Starts or resumes. The opening steps run on the main thread after this returns. */
    public void play() {
        if (media == null || released) return;
        playRequested = true;
        if (state == STATE_PLAYING || state == STATE_OPENING) return;
        if (state == STATE_PAUSED) {
            startClock();
            send(new Event(Event.Playing));
            handler.postDelayed(tick, TICK_MS);
            return;
        }
        if (state == STATE_ENDED) baseTime = 0L;
        state = STATE_OPENING;
        send(new Event(Event.Opening));
        final IMedia opened = media;
        if (length <= 0) probeLength(opened);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (media != opened || state != STATE_OPENING) return;
                tracksReady = true;
                // A started media always gets one audio track with id 1 named "Track 1", and
                // subtitle ids start at 2, whatever the file holds; libVLC lists the tracks, names
                // and ids it finds in the stream.
                if (audioTrack == -1) audioTrack = 1;
                deliver(new Event(Event.Buffering, 0, 0, 100f));
                deliver(new Event(Event.SeekableChanged, 1, 0, 0f));
                deliver(new Event(Event.PausableChanged, 1, 0, 0f));
                        if (playRequested) {
                    startClock();
                    deliver(new Event(Event.Playing));
                    handler.postDelayed(tick, TICK_MS);
                } else {
                    state = STATE_PAUSED;
                    deliver(new Event(Event.Paused));
                }
            }
        });
    }

    public void pause() {
        playRequested = false;
        if (state == STATE_PLAYING) {
            baseTime = getTime();
            state = STATE_PAUSED;
            handler.removeCallbacks(tick);
            send(new Event(Event.Paused));
        }
    }

    public void stop() {
        playRequested = false;
        handler.removeCallbacks(tick);
        if (state == STATE_IDLE || state == STATE_STOPPED) return;
        state = STATE_STOPPED;
        baseTime = 0L;
        tracksReady = false;
        send(new Event(Event.Stopped));
    }

    public boolean isPlaying() {
        return playRequested && (state == STATE_OPENING || state == STATE_PLAYING);
    }

    public boolean isSeekable() {
        return media != null && tracksReady;
    }

    public long getTime() {
        if (state == STATE_PLAYING) {
            // Time here is the clock elapsed since play scaled by the rate, not a decoded
            // position, so it advances even for a file nothing can read, unlike libVLC, whose time
            // follows the decoder.
            long time = baseTime + (long) ((SystemClock.uptimeMillis() - clockStart) * rate);
            return length > 0 ? Math.min(time, length) : time;
        }
        return baseTime;
    }

    public long setTime(long time) {
        baseTime = Math.max(0L, length > 0 ? Math.min(time, length) : time);
        clockStart = SystemClock.uptimeMillis();
        send(new Event(Event.TimeChanged, baseTime, 0, 0f));
        return baseTime;
    }

    public long getLength() {
        return length;
    }

    public void setRate(float rate) {
        if (state == STATE_PLAYING) {
            baseTime = getTime();
            clockStart = SystemClock.uptimeMillis();
        }
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }

    public void setScale(float scale) {
        // Scale and aspect ratio are only stored and change no picture, since this player draws
        // nothing; in libVLC they resize or reshape the rendered video.
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public void setAspectRatio(String aspect) {
        this.aspectRatio = aspect;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public TrackDescription[] getAudioTracks() {
        if (!tracksReady) return null;
        return new TrackDescription[]{new TrackDescription(-1, "Disable"), new TrackDescription(1, "Track 1")};
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public boolean setAudioTrack(int index) {
        if (index != -1 && !(tracksReady && index == 1)) return false;
        audioTrack = index;
        send(new Event(Event.ESSelected, 0, index, 0f));
        return true;
    }

    public TrackDescription[] getSpuTracks() {
        if (!tracksReady) return null;
        List<Uri> subtitles = subtitleUris();
        TrackDescription[] tracks = new TrackDescription[subtitles.size() + 1];
        tracks[0] = new TrackDescription(-1, "Disable");
        for (int i = 0; i < subtitles.size(); i++) {
            String name = subtitles.get(i).getLastPathSegment();
            tracks[i + 1] = new TrackDescription(spuId(i), name != null ? name : "Track " + (i + 1));
        }
        return tracks;
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    public boolean setSpuTrack(int index) {
        if (index != -1) {
            int count = subtitleUris().size();
            if (index < spuId(0) || index >= spuId(count)) return false;
        }
        spuTrack = index;
        send(new Event(Event.ESSelected, 2, index, 0f));
        return true;
    }

    /** Adds an extra input to the playing media; a selected subtitle becomes the current subtitle track. */
    public boolean addSlave(int type, Uri uri, boolean select) {
        if (media == null) return false;
        // Only subtitle slaves are recorded; an audio slave still returns true but adds no track,
        // unlike libVLC, which opens it as an extra audio input.
        if (type == IMedia.Slave.Type.Subtitle) {
            addedSubtitles.add(uri);
            if (select) spuTrack = spuId(subtitleUris().size() - 1);
            send(new Event(Event.ESAdded, 2, spuId(subtitleUris().size() - 1), 0f));
        }
        return true;
    }

    public void attachViews(VLCVideoLayout surfaceFrame, DisplayManager dm, boolean subtitles, boolean textureView) {
        // Only the layout reference is kept: no surface is added and nothing is rendered into it,
        // unlike libVLC, which draws the video into the attached layout.
        videoLayout = surfaceFrame;
    }

    public void detachViews() {
        videoLayout = null;
    }

    public void release() {
        handler.removeCallbacks(tick);
        listener = null;
        if (media != null) media.release();
        media = null;
        released = true;
    }

    private List<Uri> subtitleUris() {
        List<Uri> uris = new ArrayList<>();
        if (media != null) {
            for (IMedia.Slave slave : media.getSlaves()) {
                if (slave.type == IMedia.Slave.Type.Subtitle) uris.add(Uri.parse(slave.uri));
            }
        }
        uris.addAll(addedSubtitles);
        return uris;
    }

    /** Reads the media's duration from its container off the main thread; LengthChanged follows when known. */
    private void probeLength(final IMedia opened) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = -1L;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    Uri uri = opened.getUri();
                    if ("file".equals(uri.getScheme())) {
                        retriever.setDataSource(uri.getPath());
                    } else {
                        retriever.setDataSource(uri.toString(), new HashMap<String, String>());
                    }
                    String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (value != null) duration = Long.parseLong(value);
                } catch (RuntimeException e) {
                    duration = -1L;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final long found = duration;
                if (found <= 0) return;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (media != opened) return;
                        length = found;
                        deliver(new Event(Event.LengthChanged, found, 0, 0f));
                    }
                });
            }
        }, "vlc-stand-in-probe").start();
    }

    private static int spuId(int position) {
        return 2 + position;
    }

    private void startClock() {
        state = STATE_PLAYING;
        clockStart = SystemClock.uptimeMillis();
    }

    private void send(final Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(Event event) {
        EventListener current = listener;
        if (current != null && !released) current.onEvent(event);
    }

    /** A player event: its type code and the value that type carries. */
    public static class Event extends AbstractVLCEvent {
        public static final int MediaChanged = 0x100;
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        /**
         * EncounteredError and Vout are declared but never sent by this player; libVLC sends
         * EncounteredError when an input cannot be opened or played, and Vout when video outputs
         * are created or removed.
         */
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int SeekableChanged = 0x10d;
        public static final int PausableChanged = 0x10e;
        public static final int LengthChanged = 0x111;
        public static final int Vout = 0x112;
        public static final int ESAdded = 0x114;
        public static final int ESDeleted = 0x115;
        public static final int ESSelected = 0x116;

        protected Event(int type) {
            super(type);
        }

        protected Event(int type, long arg1, long arg2, float argf1) {
            super(type, arg1, arg2, argf1);
        }

        public long getTimeChanged() {
            return arg1;
        }

        public long getLengthChanged() {
            return arg1;
        }

        public float getPositionChanged() {
            return argf1;
        }

        public float getBuffering() {
            return argf1;
        }

        public boolean getSeekable() {
            return arg1 != 0;
        }

        public boolean getPausable() {
            return arg1 != 0;
        }

        public int getEsChangedType() {
            return (int) arg1;
        }

        public int getEsChangedID() {
            return (int) arg2;
        }
    }

    /** Receives a player's events on the main thread. */
    public interface EventListener extends AbstractVLCEvent.Listener<Event> {
    }

    /** One audio or subtitle track: its id (-1 disables) and its name. */
    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
