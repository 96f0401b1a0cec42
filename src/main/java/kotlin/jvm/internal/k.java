package kotlin.jvm.internal;

/** Helpers that the shrunk code reaches under this name. */
public final class k {
    private k() {}

    /** One step of a hash: (accumulated + the float's hash) times the multiplier. */
    public static int b(float value, int accumulated, int multiplier) {
        return (accumulated + Float.hashCode(value)) * multiplier;
    }

    /** The exception a lambda that must not be called throws with the value it got. */
    public static IllegalStateException g(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }
}
