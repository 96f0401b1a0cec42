/*
 * Binds to the client telemetry service in Google Play services. createServiceInterface wraps the
 * returned IBinder, and getGetServiceRequestExtraArgs adds the api name from TelemetryOptions. The
 * remaining overrides supply the descriptor, start action, required features and minimum APK
 * version that GmsClient uses when connecting.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import j5.ConnectionForwarder;

import k5.TelemetryOptions;

/**
 * GmsCore client for the client telemetry service (service id 270).
 */
public final class TelemetryGmsClient
extends GmsClient {
    public final TelemetryOptions options;

    public TelemetryGmsClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions n_22, ConnectionForwarder k10, ConnectionForwarder k11) {
        // The two ConnectionForwarder arguments go to GmsClient as its connection callbacks and
        // its failure listener; options is kept for the request extras.
        super(context, looper, 270, clientSettings, k10, k11);
        this.options = n_22;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match getServiceDescriptor and the string passed to the proxy
        // below.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A binder in the same process that already exposes a TelemetryServiceProxy is returned
        // directly rather than wrapped again.
        if (localInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) localInterface;
        }
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zaf.zab;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        TelemetryOptions options = this.options;
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.b;
        // A null api leaves the Bundle empty, so the request carries no extras.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
