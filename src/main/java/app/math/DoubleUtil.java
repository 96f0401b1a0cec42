/*
 * Bit-level helpers for doubles, built on StaticHelpers finiteness and significand checks.
 * isPowerOfTwo tests the significand for a single set bit. log2 uses that test to choose between
 * the raw binary exponent and one above it. Subnormal inputs are rescaled and passed back through
 * log2.
 */
package app.math;

import com.google.android.gms.internal.measurement.AppHelpers;

import java.math.RoundingMode;

public abstract class DoubleUtil {
    public static final int BASE = 0;

    static {
        Math.log(2.0d);
    }

    public static boolean isInteger(double x) {
        // Zero counts as whole. Otherwise 52 minus the trailing-zero count gives how far the
        // lowest set significand bit sits below the leading bit, and the value is whole only when
        // that distance does not exceed the exponent.
        return com.bumptech.glide.StaticHelpers.isFinite(x)
                && (x == 0.0d || 52 - Long.numberOfTrailingZeros(com.bumptech.glide.StaticHelpers.significand(x)) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0d && com.bumptech.glide.StaticHelpers.isFinite(x)) {
            long lD = com.bumptech.glide.StaticHelpers.significand(x);
            // x & (x - 1) clears the lowest set bit, so the result is zero only when at most one
            // bit was set.
            if ((lD & (lD - 1)) == 0) {
                return true;
            }
        }
        return false;
    }

    public static int log2(double d) {
        // Fixed to CEILING, so only that branch runs: the result is the exponent, plus one unless
        // d is a power of two. For d = 5.0, Math.getExponent gives 2 and the result is 3; for d =
        // 8.0 the exponent is 3 and it stays 3.
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean increment = false;
        AppHelpers.checkArgument("x must be positive and finite", d > 0.0d && com.bumptech.glide.StaticHelpers.isFinite(d));
        int exponent = Math.getExponent(d);
        // Math.getExponent returns -1023 for subnormal inputs, so only normal values reach the
        // rounding switch.
        if (Math.getExponent(d) >= -1022) {
            boolean powerOfTwo;
            switch (roundingMode) {
                case UNNECESSARY:
                    com.bumptech.glide.SmallHelpers.checkNoRounding(isPowerOfTwo(d));
                    break;
                case FLOOR:
                    break;
                case CEILING:
                    increment = !isPowerOfTwo(d);
                    break;
                case DOWN:
                    if (exponent < 0) {
                        increment = true;
                    }
                    powerOfTwo = isPowerOfTwo(d);
                    increment &= !powerOfTwo;
                    break;
                case UP:
                    if (exponent >= 0) {
                        increment = true;
                    }
                    powerOfTwo = isPowerOfTwo(d);
                    increment &= !powerOfTwo;
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    {
                        // Significand scaled into [1, 2); its square above 2 means rounding up.
                        double significand = Double.longBitsToDouble(Double.doubleToRawLongBits(d)
                                & 0xfffffffffffffL | 0x3ff0000000000000L);
                        if (significand * significand > 2.0d) {
                            increment = true;
                        }
                        break;
                    }
                default:
                    throw new AssertionError();
            }
            return increment ? exponent + 1 : exponent;
        }
        // Subnormal values are scaled into the normal range first.
        return log2(d * 4503599627370496.0d) - 52;
    }
}
