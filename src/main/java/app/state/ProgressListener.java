/*
 * Listener with a completion hook and an integer progress callback.
 */
package app.state;

public interface ProgressListener {
    void onComplete();

    void onProgress(int i);
}
