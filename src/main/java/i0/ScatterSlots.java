package i0;

import androidx.collection.ScatterSet;

/** The slot arrays of a scatter set, which the library publishes only to compiled code. */
final class ScatterSlots {
    private ScatterSlots() {}

    static long[] metadata(ScatterSet<?> set) {
        return set.metadata;
    }

    static Object[] elements(ScatterSet<?> set) {
        return set.elements;
    }
}
