/*
 * Creates the telemetry client when the Play services API framework asks for one, passing the
 * context, looper, settings and options through unchanged. The kind field is only stored and plays
 * no part in building.
 */
package A5;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import app.telemetry.TelemetryGmsClient;

/** Builds the telemetry service client for its options; kind tells builders apart. */
public final class TelemetryClientBuilder extends Api.AbstractClientBuilder<TelemetryGmsClient, k5.TelemetryOptions> {
   public final int kind;

   public TelemetryClientBuilder(int kind) {
      this.kind = kind;
   }

   @Override
   public TelemetryGmsClient buildClient(Context context, Looper looper, ClientSettings settings, k5.TelemetryOptions options,
         ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
      // One forwarder takes both the connection callbacks and the failure listener, and the client
      // receives that same object in both of its callback positions.
      j5.ConnectionForwarder connection = new j5.ConnectionForwarder(callbacks, listener);
      return new TelemetryGmsClient(context, looper, settings, options, connection, connection);
   }
}
