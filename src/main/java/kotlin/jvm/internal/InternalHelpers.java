package kotlin.jvm.internal;

/** Helpers the compiled-style code calls. */
public final class InternalHelpers {
    private InternalHelpers() {}

    /** One step of a hash: (accumulated + the float's hash) times the multiplier. */
    public static int hashStep(float value, int accumulated, int multiplier) {
        return (accumulated + Float.hashCode(value)) * multiplier;
    }

    /** The exception a lambda that must not be called throws with the value it got. */
    public static IllegalStateException notCalledError(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }

    /**
     * Stores a node's compound key hash in the composer's slot and applies it to the node.
     * The composer is reached reflectively: this class's package loads outside a test sandbox's Compose classes.
     */
    public static void applyCompoundKeyHash(int hash, Object composer, int value, Object setter) {
        try {
            Class<?> type = Class.forName("androidx.compose.runtime.Composer", false, composer.getClass().getClassLoader());
            type.getMethod("updateRememberedValue", Object.class).invoke(composer, hash);
            type.getMethod("apply", Object.class, kotlin.jvm.functions.Function2.class).invoke(composer, value, setter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
