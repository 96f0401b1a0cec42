package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

/**
 * Binder proxy for {@code com.google.android.gms.common.internal.service.IClientTelemetryService},
 * created by {@link TelemetryGmsClient}.
 */
public final class TelemetryServiceProxy
extends x_2 {
    /**
     * Built by TelemetryGmsClient with the same descriptor string its o() queries; n is handed to
     * x_2 unchanged.
     */
    public TelemetryServiceProxy(IBinder iBinder, String descriptor, int n) {
        super(iBinder, descriptor, n);
    }
}
