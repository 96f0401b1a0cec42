package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.ServiceProxy;

/**
 * Binder proxy for {@code com.google.android.gms.common.internal.service.IClientTelemetryService},
 * created by {@link TelemetryGmsClient}.
 */
public final class TelemetryServiceProxy
extends ServiceProxy {
    /**
     * Built by TelemetryGmsClient with the same descriptor string its o() queries; n is handed to
     * ServiceProxy unchanged.
     */
    public TelemetryServiceProxy(IBinder iBinder, String descriptor, int n) {
        super(iBinder, descriptor, n);
    }
}
