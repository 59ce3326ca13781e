/*
 * Builds the connection-level client for TelemetryClient's API: the untyped options are cast to
 * h_2, which throws ClassCastException for any other type, and are passed with the other arguments
 * to a new TelemetryClientImpl.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import l5.g_2;

import n5.h_2;

public final class TelemetryClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, Object options, l5.b_2 connectionCallbacks, g_2 connectionFailedListener) {
        h_2 apiOptions = (h_2) options;
        return new TelemetryClientImpl(context, looper, clientSettings, apiOptions, connectionCallbacks, connectionFailedListener);
    }
}
