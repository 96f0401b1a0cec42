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

    /** Stores a node's compound key hash in the composer's slot and applies it to the node (area: root dispatcher). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void s(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
