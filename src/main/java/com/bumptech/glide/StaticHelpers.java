package com.bumptech.glide;

/** Static helpers the compiled-style code calls. */
public final class StaticHelpers {
    private StaticHelpers() {}

    /** Whether d is neither infinite nor NaN. */
    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /** The significand bits of a finite d, with the implicit leading bit for normal values. */
    public static long significand(double d) {
        com.google.android.gms.internal.measurement.AppHelpers.checkArgument("not a normal value", isFinite(d));
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
    }

    /** The music note icon, the placeholder of a track's artwork. */
    public static androidx.compose.ui.graphics.vector.ImageVector musicNoteIcon() {
        return androidx.compose.material.icons.filled.MusicNoteKt.getMusicNote(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** The entries of writer's groups from group on, each keyed by its group index. */
    public static java.util.List<Object> groupEntries(g0.SlotWriter writer, Object composition, int group, Object context) {
        java.util.List<Object> entries = new java.util.ArrayList<>();
        java.util.List<?> groups = writer.getGroups();
        for (int index = group; index < groups.size(); index++) {
            entries.add(new r0.MovableContentEntry(index, groups.get(index)));
        }
        return entries;
    }
}
