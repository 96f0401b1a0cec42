package E3;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call to a client's service. Made empty, it is the builder: method key b, auto-resolve flag c,
 * remote call d and features e; made from a builder, it is the call that runs d.
 */
public final class ServiceCall extends TaskApiCall {
   public int b;
   public boolean c;
   public Object d;
   public Object e;
   private final ServiceCall builder;

   public ServiceCall() {
      super(null, false, 0);
      this.builder = null;
   }

   public ServiceCall(ServiceCall builder, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
      super(features, autoResolveMissingFeatures, methodKey);
      this.builder = builder;
   }

   @Override
   protected void doExecute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource source) throws android.os.RemoteException {
      ((RemoteCall) builder.d).accept(client, source);
   }
}
