/*
 * Connection-level client for the client telemetry service: it gives the descriptor and start
 * action the base class uses to reach the service, wraps the binder it receives in a
 * TelemetryServiceProxy, and supplies a bundle carrying the options' api name.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import java.util.Objects;

import l5.g_2;

import n5.h_2;

public final class TelemetryClientImpl extends com.google.android.gms.common.internal.d_2 {
    /**
     * Kept from the constructor and read by t to build the service bundle.
     */
    public final h_2 options;

    @Override
    public final Bundle t() {
        h_2 apiOptions = this.options;
        Objects.requireNonNull(apiOptions);
        Bundle bundle = new Bundle();
        String apiName = apiOptions.p;
        // The bundle gets an "api" entry only when the name is non-null; otherwise it is returned
        // empty.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    public TelemetryClientImpl(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, h_2 options, l5.b_2 connectionCallbacks, g_2 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int g() {
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        TelemetryServiceProxy telemetryServiceProxy;
        // A null binder yields null; a local interface that is already a TelemetryServiceProxy is
        // returned as is, and any other binder gets a new proxy.
        if (iBinder == null) {
            telemetryServiceProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(iBinder);
            }
        }
        return telemetryServiceProxy;
    }

    @Override
    public final Feature[] r() {
        return g6.d_2.b;
    }

    @Override
    public final String w() {
        // Same descriptor string as the one queried in o and passed by TelemetryServiceProxy.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String x() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean y() {
        return true;
    }
}
