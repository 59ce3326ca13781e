/*
 * Lets one class stand in for many unrelated callbacks, providers and helpers, with the integer
 * `type` choosing which one an instance is. Each constructor fixes `type` and stores two
 * collaborators or data structures in `primary` and `secondary`. The interface methods either
 * switch on `type` or cast the two fields on the assumption that a matching constructor was used.
 * Calling a method on an instance built by a different constructor therefore usually fails with a
 * ClassCastException. The instance is meant to be built once and then handed to whatever drives
 * the callback.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;

import c6.a00;
import c6.av;
import c6.bx;
import c6.c40;
import c6.cf1;
import c6.cr0;
import c6.cz0;
import c6.e11;
import c6.eb0;
import c6.en;
import c6.fb0;
import c6.fz0;
import c6.g4_2;
import c6.h10;
import c6.h4_2;
import c6.ig0;
import c6.il;
import c6.mv;
import c6.n70;
import c6.or0;
import c6.oz0;
import c6.pc0;
import c6.pg0;
import c6.pn;
import c6.r71;
import c6.s10;
import c6.tj;
import c6.tv;
import c6.ua0;
import c6.uh0;
import c6.v10;
import c6.vh0;
import c6.vr0;
import c6.vz0;
import c6.w71;
import c6.wl1;
import c6.x71;
import c6.y21;
import c6.yb0;
import c6.yt;
import c6.zc0;
import c6.zh0;
import c6.zm;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.zzcgm;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.play.core.assetpacks.j2_2;
import com.google.android.play.core.assetpacks.q1_2;
import com.google.android.play.core.assetpacks.x_2;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.FirebaseMessaging;

import e2.g_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import l5.k_2;

import m6.l_2;
import m6.r6_2;
import m6.v0_2;

import app.ads.m_2;

import s4.f_2;

import cynenex.e1_2;

import u4.h_2;

import u6.i_2;
import u6.j_2;

import v4.e_2;

import y4.n_2;
import y4.s_2;

public class MultiTypeHandler implements a_2, v9.a_2, h10, e_2, u6.d_2, v10, com.google.android.gms.ads.mediation.b_2, g4_2, r71, bx, vh0, e11, e1_2 {
    // Selects which of the wrapped behaviours this instance carries out.
    public final int type;
    /**
     * Holds the first collaborator or data structure; its runtime class depends entirely on which
     * constructor ran, and every reader casts it.
     */
    public Object primary;
    /**
     * Holds the second collaborator or data structure, cast by readers in the same way as
     * `primary`.
     */
    public Object secondary;

    /**
     * Type 17 leaves both fields null. Type 25 makes two TreeMaps for `applyAll`, type 21 pairs a
     * y21 with an n70 built around it, and type 22 makes the map and queue that
     * `collectThrowables` needs. Any other value gets a byte buffer wrapped by a DataOutputStream,
     * so bytes written to `secondary` collect in `primary`.
     */
    public MultiTypeHandler(int type) {
        this.type = type;
        if (type == 17) return;
        if (type != 25) {
            if (type != 21) {
                if (type != 22) {
                    // The 512 is only the starting capacity; the buffer grows as data is written.
                    primary = new ByteArrayOutputStream(512);
                    secondary = new DataOutputStream((ByteArrayOutputStream) primary);
                    return;
                }
                // Initial capacity 16, load factor 0.75 and concurrency level 10.
                primary = new ConcurrentHashMap(16, 0.75f, 10);
                secondary = new ReferenceQueue();
                return;
            }
            primary = new y21();
            secondary = new n70(((y21) primary));
        } else {
            primary = new TreeMap();
            secondary = new TreeMap();
        }
    }

    /**
     * Type 2 keeps a context and an application id, and `g` later passes both to a static helper.
     */
    public MultiTypeHandler(Context context, String applicationId) {
        this.type = 2;
        this.primary = context;
        this.secondary = applicationId;
    }

    /**
     * Type 1 keeps two providers that `get` asks for their values on every call.
     */
    public MultiTypeHandler(v9.a_2 sdkContextProvider, v9.a_2 clientApiProvider) {
        this.type = 1;
        this.primary = sdkContextProvider;
        this.secondary = clientApiProvider;
    }

    /**
     * Requires the type 18 constructor. When the boolean flag read for en.e3 is true, every
     * delegating method below uses `primary`; when it is false, they use `secondary`. The flag is
     * re-read on each call, so a flag change takes effect without rebuilding this object.
     */
    public bx resolveDelegate() {
        zm flagClient = en.e3;
        if (((Boolean) tj.d.c.a(flagClient)).booleanValue()) {
            return (bx) primary;
        }
        return (bx) secondary;
    }

    @Override
    public void R(y5.a_2 wrapper) {
        resolveDelegate().R(wrapper);
    }

    @Override
    public void l0(y5.a_2 wrapper, View view) {
        resolveDelegate().l0(wrapper, view);
    }

    @Override
    public void j0(y5.a_2 wrapper, View view) {
        resolveDelegate().j0(wrapper, view);
    }

    @Override
    public String m0(Context context) {
        return resolveDelegate().m0(context);
    }

    /**
     * The caller's third and fourth arguments are ignored here and in the i0, h0 and n0 overloads;
     * the delegate always receives "" and "javascript" in those positions.
     */
    @Override
    public y5.a_2 k0(String name, WebView webView, String ignoredData, String ignoredKind, String value) {
        return resolveDelegate().k0(name, webView, "", "javascript", value);
    }

    @Override
    public y5.a_2 i0(String name, WebView webView, String ignoredData, String ignoredKind, String value, w0_2 firstOption, com.google.android.gms.internal.ads.v0_2 secondOption, String suffix) {
        return resolveDelegate().i0(name, webView, "", "javascript", value, firstOption, secondOption, suffix);
    }

    @Override
    public y5.a_2 h0(String name, WebView webView, String ignoredData, String ignoredKind, String value, String extra, w0_2 firstOption, com.google.android.gms.internal.ads.v0_2 secondOption, String suffix) {
        return resolveDelegate().h0(name, webView, "", "javascript", value, extra, firstOption, secondOption, suffix);
    }

    @Override
    public boolean o0(Context context) {
        return resolveDelegate().o0(context);
    }

    @Override
    public y5.a_2 n0(String name, WebView webView, String ignoredData, String ignoredKind, String value, String extra) {
        return resolveDelegate().n0(name, webView, "", "javascript", value, extra);
    }

    @Override
    public void g0(y5.a_2 wrapper) {
        resolveDelegate().g0(wrapper);
    }

    /**
     * Type 19, used by `q`.
     */
    public MultiTypeHandler(vr0 state, cr0 adapterHolder) {
        this.type = 19;
        this.primary = state;
        this.secondary = adapterHolder;
    }

    /**
     * Passes `enabled` to the vz0 held in the holder's `b` field. It then compares `state.d`'s `r`
     * against the integer flag en.q0_3: below the threshold it calls `e()`, otherwise it calls
     * `Z3` with the context wrapped. For example, r = 5 with a threshold of 10 takes the `e()`
     * path. A Throwable from either call becomes an oz0, and that is logged and rethrown as uh0
     * carrying the original cause.
     */
    @Override
    public void q(boolean enabled, Context context, zc0 source) throws uh0 {
        vr0 state = (vr0) primary;
        Objects.requireNonNull(state);
        try {
            ((vz0) ((cr0) secondary).b).b(enabled);
            if (((zzcgm) state.d).r < ((Integer) tj.d.c.a(en.q0_3)).intValue()) {
                vz0 target = (vz0) ((cr0) secondary).b;
                Objects.requireNonNull(target);
                try {
                    target.a.e();
                } catch (Throwable error) {
                    throw new oz0(error);
                }
            } else {
                vz0 target = (vz0) ((cr0) secondary).b;
                Objects.requireNonNull(target);
                try {
                    target.a.Z3(new y5.b_2<>(context));
                } catch (Throwable error) {
                    throw new oz0(error);
                }
            }
        } catch (oz0 failure) {
            q0.i_2.y("Cannot show interstitial.");
            throw new uh0(failure.getCause());
        }
    }

    /**
     * Type 5. It looks up the package name that owns a known string resource, so that
     * `getStringResource` searches that package. A null context throws NullPointerException with
     * the message "null reference".
     */
    public MultiTypeHandler(Context context) {
        this.type = 5;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(j5.g_2.common_google_play_services_unknown_issue);
    }

    /**
     * getIdentifier returns 0 when no string resource has this name, so a missing name yields null
     * rather than a Resources.NotFoundException from getString.
     */
    public String getStringResource(String name) {
        int identifier = ((Resources) primary).getIdentifier(name, "string", (String) secondary);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) primary).getString(identifier);
    }

    public MultiTypeHandler(or0 owner, g0_2 payload) {
        this.type = 20;
        this.primary = owner;
        this.secondary = payload;
    }

    /**
     * For type 9, it sets the engine's `g` to 1 and calls `w` on the target while holding the
     * monitor of the engine's `a` field. Other code locking the same object therefore sees both
     * steps together. Every other type is handled as type 20 and hands the payload to `W3` on the
     * owner's `b`.
     */
    @Override
    public void zza_3() {
        switch (this.type) {
            case 9:
                synchronized (((m0_2) this.secondary).a) {
                    m0_2 engine = (m0_2) this.secondary;
                    engine.g = 1;
                    q0.i_2.n("Failed loading new engine. Marking new engine destroyable.");
                    ((yt) this.primary).w();
                    return;
                }
            default:
                or0 owner = (or0) this.primary;
                g0_2 payload = (g0_2) this.secondary;
                ((pn) owner.b).W3(payload);
                return;
        }
    }

    /**
     * Only type 7 overrides the default; it returns the string fetched at construction, which is
     * null if that remote call failed.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                return (String) this.primary;
            default:
                return super.toString();
        }
    }

    /**
     * Type 7 fetches the string once, here; a RemoteException is logged and leaves `primary` null.
     */
    public MultiTypeHandler(il thisResponse) {
        this.type = 7;
        this.secondary = thisResponse;
        String str = null;
        try {
            // Keeps the RemoteException handler valid for the remote call below.
            if (false) {
                throw (RemoteException) null;
            }
            str = thisResponse.b();
        } catch (RemoteException e) {
            q0.i_2.x("", e);
        }
        this.primary = str;
    }

    public MultiTypeHandler(CustomEventAdapter customEventAdapter, u3.c_2 callback) {
        this.type = 0;
        this.primary = customEventAdapter;
        this.secondary = callback;
    }

    public MultiTypeHandler(bx primaryDelegate, bx fallbackDelegate) {
        this.type = 18;
        this.primary = primaryDelegate;
        this.secondary = fallbackDelegate;
    }

    public MultiTypeHandler(v5.b_2 provider, a00 handler) {
        this.type = 12;
        this.primary = provider;
        this.secondary = handler;
    }

    public MultiTypeHandler(com.google.android.gms.ads.mediation.customevent.CustomEventAdapter customEventAdapter, h_2 callback) {
        this.type = 3;
        this.primary = customEventAdapter;
        this.secondary = callback;
    }

    /**
     * Unlike most constructors, this one stores the engine in `secondary` and the target in
     * `primary`, which is the layout `zza_3` casts to.
     */
    public MultiTypeHandler(m0_2 engine, yt target) {
        this.type = 9;
        this.secondary = engine;
        this.primary = target;
    }

    /**
     * Also swapped: the listener goes to `primary`, as `n` expects for type 10.
     */
    public MultiTypeHandler(mv adapterWrapper, av listener) {
        this.type = 10;
        this.secondary = adapterWrapper;
        this.primary = listener;
    }

    /**
     * The callback goes to `primary` and the chain to `secondary`, matching the casts in `m` and
     * `y` for type 14.
     */
    public MultiTypeHandler(fb0 chain, r71 callback) {
        this.type = 14;
        this.secondary = chain;
        this.primary = callback;
    }

    public MultiTypeHandler(tv callback, av listener) {
        this.type = 11;
        this.primary = callback;
        this.secondary = listener;
    }

    /**
     * For type 4, when the task completes the listener is removed from the registry's `b`
     * collection, so it is not kept after one notification. Any other type runs the service's `a`
     * with the stored intent, the layout of the type 28 constructor.
     */
    @Override
    public void c(i_2 task) {
        switch (this.type) {
            case 4:
                ((k_2) this.secondary).b.remove((j_2) this.primary);
                return;
            default:
                ((EnhancedIntentService) this.primary).a((Intent) this.secondary);
                return;
        }
    }

    /**
     * For type 14, a non-empty list builds one chain of futures on executor `chain.a`. It starts
     * from a future completed with null. For each item in list order, the current future is
     * wrapped with `g8_2.k` (Throwable.class, handler `n_2`) and then `g8_2.m` (step `s_2` for
     * that item). For [A, B] this nests as start → handler → A → handler → B, and a final listener
     * runs `zh0`. A null or empty list skips the chain and only runs `r4.d_2` on the executor.
     * Every other type passes the type 16 pair to `s0`.
     */
    @Override
    public void m(Object result) {
        switch (this.type) {
            case 14:
                eb0 response = (eb0) result;
                fb0 chain = (fb0) this.secondary;
                List list = response.a;
                r71 callback = (r71) this.primary;
                if (list != null && !list.isEmpty()) {
                    w71 future = g8_2.a(null);
                    for (w71 item : (List<w71>) list) {
                        future = g8_2.m(g8_2.k(future, Throwable.class, new n_2(callback), chain.a), new s_2(chain, callback, item), chain.a);
                    }
                    future.b(new f_2(future, new zh0(chain, callback)), chain.a);
                    return;
                }
                chain.a.execute(new r4.d_2(callback));
                return;
            default:
                p1_2 target = (p1_2) result;
                target.s0((cz0) this.primary, (fz0) this.secondary);
                return;
        }
    }

    /**
     * Type 24 keeps the two arrays it is given, without copying them.
     */
    public MultiTypeHandler(long[] total, long[] max) {
        this.type = 24;
        this.primary = total;
        this.secondary = max;
    }

    public MultiTypeHandler(FirebaseMessaging firebaseMessaging, i_2 task) {
        this.type = 29;
        this.primary = firebaseMessaging;
        this.secondary = task;
    }

    public MultiTypeHandler(cz0 adData, fz0 adLinks) {
        this.type = 16;
        this.primary = adData;
        this.secondary = adLinks;
    }

    public MultiTypeHandler(String url, wl1 handler) {
        this.type = 23;
        this.primary = url;
        this.secondary = handler;
    }

    public MultiTypeHandler(String taskId, String fileGroup) {
        this.type = 8;
        this.primary = taskId;
        this.secondary = fileGroup;
    }

    /**
     * The listener goes to `primary` and the registry to `secondary`, the layout `c` reads for
     * type 4.
     */
    public MultiTypeHandler(k_2 registry, j_2 listener) {
        this.type = 4;
        this.secondary = registry;
        this.primary = listener;
    }

    public MultiTypeHandler(EnhancedIntentService service, Intent intent) {
        this.type = 28;
        this.primary = service;
        this.secondary = intent;
    }

    /**
     * Stored swapped: the service goes to `secondary` and the target to `primary`.
     */
    public MultiTypeHandler(AppMeasurementDynamiteService appMeasurementDynamiteService, v0_2 measurementTarget) {
        this.type = 26;
        this.secondary = appMeasurementDynamiteService;
        this.primary = measurementTarget;
    }

    /**
     * Requires type 25. Entries in `primary` run in ascending key order. Before each one,
     * `holder.r` is cloned, and a result of 2 or -1 restores that clone, undoing only that entry's
     * changes. Entries in `secondary` run afterwards, also in key order, with their results
     * ignored and no rollback. All entries share one `r6_2` wrapper around the holder.
     */
    public void applyAll(g_2 scope, androidx.viewpager2.widget.d_2 holder) {
        m6.m_2 wrapper = new r6_2(holder);
        for (Integer key : (Set<Integer>) ((TreeMap) this.primary).keySet()) {
            m6.b_2 snapshot = ((m6.b_2) holder.r).clone();
            int result = MultiTypeHandler.evaluate(scope, (l_2) ((TreeMap) this.primary).get(key), wrapper);
            if (result == 2 || result == -1) {
                holder.r = snapshot;
            }
        }
        for (Integer key : (Set<Integer>) ((TreeMap) this.secondary).keySet()) {
            MultiTypeHandler.evaluate(scope, (l_2) ((TreeMap) this.secondary).get(key), wrapper);
        }
    }

    /**
     * Calls the listener with a single-element argument list. An `m6.f_2` outcome is converted
     * through `e0.d_2.t`, and any other outcome gives -1, which `applyAll` treats like a rejecting
     * result.
     */
    public static final int evaluate(g_2 scope, l_2 listener, m6.m_2 argument) {
        m6.m_2 outcome = listener.a(scope, Collections.singletonList(argument));
        if (outcome instanceof m6.f_2) {
            return e0.d_2.t(outcome.e());
        }
        return -1;
    }

    /**
     * Only type 14 reacts: the error goes to the callback first, and then `fb0.a` runs on the
     * chain. All other types ignore the error.
     */
    @Override
    public void y(Throwable error) {
        switch (this.type) {
            case 14:
                ((r71) this.primary).y(error);
                fb0.a((fb0) this.secondary);
                return;
            default:
                return;
        }
    }

    /**
     * For type 10, the log message is built first. Capacity 87 is the 76 characters of fixed text
     * plus 11, the length of the longest int such as -2147483648. String.valueOf counts a null
     * name as 4 characters. The listener is then told three times, in the order b3, g4, o0. A
     * RemoteException logs and skips the calls that remain. Other types forward only `error.a()`
     * to the type 11 callback.
     */
    @Override
    public void n(com.google.android.gms.ads.AdError error) {
        switch (this.type) {
            case 10:
                try {
                    // Keeps the RemoteException handler valid for the remote calls below.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    String canonicalName = ((mv) this.secondary).p.getClass().getCanonicalName();
                    int code = error.a;
                    String message = error.b;
                    String domain = error.c;
                    int length = String.valueOf(canonicalName).length();
                    StringBuilder sb = new StringBuilder(length + 87 + String.valueOf(message).length() + String.valueOf(domain).length());
                    sb.append(canonicalName);
                    sb.append("failed to loaded mediation ad: ErrorCode = ");
                    sb.append(code);
                    sb.append(". ErrorMessage = ");
                    sb.append(message);
                    sb.append(". ErrorDomain = ");
                    sb.append(domain);
                    q0.i_2.u(sb.toString());
                    ((av) this.primary).b3(error.a());
                    ((av) this.primary).g4(error.a, error.b);
                    ((av) this.primary).o0(error.a);
                    return;
                } catch (RemoteException e) {
                    q0.i_2.x("", e);
                    return;
                }
            default:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((tv) this.primary).m(error.a());
                    return;
                } catch (RemoteException e2) {
                    q0.i_2.x("", e2);
                    return;
                }
        }
    }

    /**
     * Requires type 22. First it removes from the map every Reference the queue returns, which
     * drops entries whose keys have been enqueued. The lookup key is made without a queue. With
     * `create` false, the result may be null. With `create` true and no entry, a new Vector of
     * capacity 2 is offered through putIfAbsent, keyed on a reference registered with the queue.
     * If another thread inserted first, that thread's list is returned, so all callers share one
     * list per error.
     */
    public List<Throwable> collectThrowables(Throwable error, boolean create) {
        while (true) {
            Reference stale = ((ReferenceQueue) this.secondary).poll();
            if (stale == null) {
                break;
            }
            ((ConcurrentHashMap) this.primary).remove(stale);
        }
        List list = (List) ((ConcurrentHashMap) this.primary).get(new cf1(error, null));
        if (!create) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector vector = new Vector(2);
        List existing = (List) ((ConcurrentHashMap) this.primary).putIfAbsent(new cf1(error, (ReferenceQueue) this.secondary), vector);
        return existing == null ? vector : existing;
    }

    public MultiTypeHandler(e1_2 contextSource, e1_2 dependencySource) {
        this.type = 27;
        this.primary = contextSource;
        this.secondary = dependencySource;
    }

    /**
     * Type 13. Each call builds a new c40 from the owner's `r`, `E` and `F`, the owner itself, a
     * ua0 over the owner, and a fresh result from the inner provider's `zza_2`.
     */
    @Override
    public h4_2 zza_2() {
        o1_2 owner = (o1_2) this.primary;
        g4_2 inner = (g4_2) this.secondary;
        return new c40(owner.r, inner.zza_2(), owner.E, owner.F, owner, new ua0(owner));
    }

    public MultiTypeHandler(o1_2 owner, g4_2 inner) {
        this.type = 13;
        this.primary = owner;
        this.secondary = inner;
    }

    /**
     * Returns an immutable one-element set that pairs the item with the shared executor `s10.f`;
     * `buildIgSet` does the same for the other element type.
     */
    public Set<pg0<pc0>> buildPcSet(yb0 item) {
        x71 executor = s10.f;
        return Collections.singleton(new pg0<>(item, executor));
    }

    public Set<pg0<ig0>> buildIgSet(yb0 item) {
        x71 executor = s10.f;
        return Collections.singleton(new pg0<>(item, executor));
    }

    public MultiTypeHandler(vh0 inner, p1_2 config) {
        this.type = 15;
        this.primary = inner;
        this.secondary = config;
    }

    /**
     * Type 1: asks both providers again on every call, so each result is a new a4.g_2 built from
     * their current values.
     */
    @Override
    public Object get() {
        Object context = ((v9.a_2) this.primary).get();
        Object config = ((v9.a_2) this.secondary).get();
        return new a4.g_2((Context) context, (a4.e_2) config);
    }

    /**
     * Type 27: `primary` must actually be a j2_2 even though the constructor accepts any e1_2.
     * Both sources are asked again on every call.
     */
    @Override
    public Object zza_4() {
        Object context = ((j2_2) this.primary).a();
        Object dependency = ((e1_2) this.secondary).zza_4();
        return new x_2((Context) context, (q1_2) dependency);
    }

    /**
     * Type 2: the stored context and application id are passed together with `value` to the static
     * `l`.
     */
    @Override
    public void g(String value) {
        com.google.android.gms.ads.internal.util.g_2 util = m_2.B.c;
        com.google.android.gms.ads.internal.util.g_2.l((Context) this.primary, (String) this.secondary, value);
    }
}
