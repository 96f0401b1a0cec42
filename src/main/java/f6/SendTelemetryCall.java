/*
 * Wraps one TelemetryData as a remote call. When accept runs with a connected client, it writes
 * the record into a parcel taken from the client's service proxy, sends that parcel as a one-way
 * transaction, and completes the task source with null.
 */
package f6;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.telemetry.TelemetryGmsClient;
import app.telemetry.TelemetryServiceProxy;

/** Sends one telemetry record to the connected client's service (one-way call 1), then completes. */
public final class SendTelemetryCall implements RemoteCall<TelemetryGmsClient, TaskCompletionSource<Void>> {
   public final TelemetryData data;

   public SendTelemetryCall(TelemetryData data) {
      this.data = data;
   }

   @Override
   public void accept(TelemetryGmsClient client, TaskCompletionSource<Void> source) throws RemoteException {
      TelemetryServiceProxy service = (TelemetryServiceProxy) client.getService();
      Parcel parcel = service.obtainCall();
      // The 1 is written before the record's own fields.
      parcel.writeInt(1);
      data.writeToParcel(parcel, 0);
      // The task completes as soon as the transaction is sent; no reply is read.
      service.transactOneWay(1, parcel);
      source.setResult(null);
   }
}
