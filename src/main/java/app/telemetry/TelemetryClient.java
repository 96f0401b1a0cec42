/*
 * Google Play services API wrapper whose one call, sendRequest, wraps TelemetryData in a
 * SendTelemetryCall and submits it through doBestEffortWrite. The static API object is built once,
 * with a TelemetryClientBuilder, a fresh ClientKey and the name "ClientTelemetry.API".
 */
package app.telemetry;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

import E3.ServiceCall;

import android.content.Context;

import f6.SendTelemetryCall;

/**
 * Client for the {@code ClientTelemetry.API}.
 */
public final class TelemetryClient
extends GoogleApi {
    public static final Api API;

    public TelemetryClient(Context context, Api apiOptions, Api.ApiOptions callback, GoogleApi.Settings cancelationCallback) {
        super(context, apiOptions, callback, cancelationCallback);
    }

    static {
        Api.ClientKey clientKey;
        A5.TelemetryClientBuilder clientBuilder;
        clientKey = new Api.ClientKey();
        clientBuilder = new A5.TelemetryClientBuilder(2);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public final Task sendRequest(TelemetryData telemetryData) {
        // builder.d carries telemetryData; e, c and b are passed again to the second ServiceCall
        // constructor, so they must be set before it.
        ServiceCall builder = new ServiceCall();
        builder.b = 0;
        builder.e = new Feature[]{com.google.android.gms.internal.base.zaf.zaa};
        builder.c = false;
        builder.d = new SendTelemetryCall(telemetryData);
        // The caller sees the call's success or failure only through the returned Task.
        return doBestEffortWrite(new ServiceCall(builder, (Feature[])builder.e, builder.c, builder.b));
    }
}
