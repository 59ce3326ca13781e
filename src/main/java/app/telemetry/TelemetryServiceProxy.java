/*
 * Wraps a binder for the client telemetry interface under the same descriptor that
 * TelemetryClientImpl uses.
 */
package app.telemetry;

import android.os.IBinder;

public final class TelemetryServiceProxy extends g6.a_2 {
    public TelemetryServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }
}
