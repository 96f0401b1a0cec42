package app.telemetry;

import C5.l;

import E3.n_2;

import android.content.Context;

import f6.v_2;

import h5.d_2;

import app.state.e_2;
import app.state.f_2;

import k5.m_2;

/**
 * Client for the {@code ClientTelemetry.API}.
 */
public final class TelemetryClient
extends f_2 {
    public static final f3.b_2 API;

    public TelemetryClient(Context context, f3.b_2 apiOptions, i5.b_2 callback, e_2 cancelationCallback) {
        super(context, apiOptions, callback, cancelationCallback);
    }

    static {
        d1.f_2 clientKey;
        A5.b_2 clientBuilder;
        clientKey = new d1.f_2(5);
        clientBuilder = new A5.b_2(2);
        // The name string identifies this API; clientBuilder and clientKey are created once here
        // and shared by every client.
        API = new f3.b_2("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public final l sendRequest(m_2 telemetryData) {
        // builder.d carries telemetryData; e, c and b are passed again to the second n_2
        // constructor, so they must be set before it.
        n_2 builder = new n_2();
        builder.b = 0;
        builder.e = new d_2[]{u5.b_2.a};
        builder.c = false;
        builder.d = new v_2(telemetryData);
        return b(2, new n_2(builder, (d_2[])builder.e, builder.c, builder.b));
    }
}
