/*
 * Unsupported-operation exception naming a missing Feature. getMessage prefixes "Missing " to
 * String.valueOf(item), so a null item reads "Missing null".
 */
package app.state;

import com.google.android.gms.common.Feature;

public final class MissingItemException extends UnsupportedOperationException {
    public final Feature item;

    public MissingItemException(Feature item) {
        this.item = item;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.item));
    }
}
