package com.bumptech.glide;

/** Static helpers that the shrunk code reaches under this merged name. */
public final class c_2 {
    private c_2() {}

    /** Whether d is neither infinite nor NaN. */
    public static boolean F(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /** The significand bits of a finite d, with the implicit leading bit for normal values. */
    public static long D(double d) {
        com.google.android.gms.internal.measurement.K1_2.l("not a normal value", F(d));
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
    }
}
