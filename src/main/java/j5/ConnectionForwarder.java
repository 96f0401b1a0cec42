/*
 * Joins two listeners behind one object, so a client sees a single ConnectionCallbacks and
 * OnConnectionFailedListener. Connect and suspend events go to callbacks and failures go to
 * listener, each with its argument unchanged. Nothing is filtered or stored.
 */
package j5;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/** Passes a client's connection events on to its callbacks and its failure listener. */
public final class ConnectionForwarder implements ConnectionCallbacks, OnConnectionFailedListener {
   private final ConnectionCallbacks callbacks;
   private final OnConnectionFailedListener listener;

   /**
    * Neither argument is checked; a null one fails only when its event arrives.
    */
   public ConnectionForwarder(ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      this.callbacks = callbacks;
      this.listener = listener;
   }

   @Override
   public void onConnected(Bundle connectionHint) {
      callbacks.onConnected(connectionHint);
   }

   @Override
   public void onConnectionSuspended(int cause) {
      callbacks.onConnectionSuspended(cause);
   }

   @Override
   public void onConnectionFailed(ConnectionResult result) {
      listener.onConnectionFailed(result);
   }
}
