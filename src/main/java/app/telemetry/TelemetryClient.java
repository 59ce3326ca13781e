/*
 * Sends TelemetryData through a client for the API named "ClientTelemetry.API", whose
 * connection-level client TelemetryClientFactory builds. Method b packs the data and a required
 * feature into a method call, pairs it with a new task source and the API key, posts it to a
 * handler and returns that source's task without waiting.
 */
package app.telemetry;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.u_2;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Objects;

import l5.b0_2;
import l5.f0_2;
import l5.w_2;

import n5.g_2;
import n5.h_2;

import u6.i_2;
import u6.j_2;

public final class TelemetryClient extends com.google.android.gms.common.api.b_2<h_2> implements g_2 {
    public static final com.google.android.gms.common.api.a_2<h_2> API;

    static {
        com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2();
        TelemetryClientFactory telemetryClientFactory = new TelemetryClientFactory();
        // Built once when the class loads; the constructor passes this same descriptor to the
        // superclass.
        API = new com.google.android.gms.common.api.a_2<>("ClientTelemetry.API", telemetryClientFactory, clientKey);
    }

    public final i_2<Void> b(TelemetryData telemetryData) {
        l5.i_2.a_2 builder = new l5.i_2.a_2();
        Feature[] featureArr = {g6.d_2.a};
        builder.c = featureArr;
        builder.b = false;
        builder.a = new u_2(telemetryData);
        b0_2 methodCall = new b0_2(builder, featureArr, false, 0);
        j_2 taskSource = new j_2();
        com.google.android.gms.common.api.internal.c_2 manager = this.j;
        b3.b_2 apiKey = this.i;
        Objects.requireNonNull(manager);
        f0_2 call = new f0_2(2, methodCall, taskSource, apiKey);
        Handler handler = manager.C;
        // sendMessage only queues the work, so b returns before the call runs.
        handler.sendMessage(handler.obtainMessage(4, new w_2(call, manager.x.get(), this)));
        return taskSource.a;
    }

    public TelemetryClient(Context context, h_2 options) {
        super(context, API, options, com.google.android.gms.common.api.b_2.a_2.c);
    }
}
