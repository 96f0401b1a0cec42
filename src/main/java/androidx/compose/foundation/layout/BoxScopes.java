package androidx.compose.foundation.layout;

/** The Box scope instance, which the library keeps internal. */
final class BoxScopes {
    private BoxScopes() {}

    static BoxScope instance() {
        return BoxScopeInstance.INSTANCE;
    }
}
