package k5;

import com.google.android.gms.common.api.Api;

/** Options of the telemetry client: the name of the API it logs for (b), or null. */
public final class TelemetryOptions implements Api.ApiOptions.Optional {
   public final String b;

   public TelemetryOptions(String api) {
      this.b = api;
   }
}
