package app.state;

import h5.d_2;

public final class MissingItemException extends UnsupportedOperationException {
    public final d_2 item;

    public MissingItemException(d_2 item) {
        this.item = item;
    }

    /**
     * String.valueOf is used, so a null item gives the message "Missing null" instead of throwing.
     */
    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.item));
    }
}
