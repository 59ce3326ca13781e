/*
 * Six untyped slots are reused for different roles, and each constructor decides what they hold.
 * In the chain form, each chain method returns a new instance. That instance copies the input,
 * name, source, list and executors, and builds a new end future in fifth; buildFuture then starts
 * the whole chain. In the impression form, an AtomicBoolean in sixth gates onStart and onStop
 * until the first onImpression. Other methods build a JSON event script, a media request, a map of
 * timeline matches, or a provider graph. Every method casts the slots to the types its own
 * constructor stores.
 */
package app.ads;

import android.app.Application;
import android.net.Uri;
import android.view.View;

import c6.ar1;
import c6.d11;
import c6.dc0;
import c6.dd0;
import c6.dt1;
import c6.e20;
import c6.en;
import c6.f11;
import c6.fc0;
import c6.g1_2;
import c6.h70;
import c6.hs1;
import c6.i11;
import c6.i61;
import c6.is1;
import c6.j11;
import c6.j30;
import c6.j71;
import c6.js1;
import c6.kk0;
import c6.ks1;
import c6.kx;
import c6.lx;
import c6.m11;
import c6.m70;
import c6.ms1;
import c6.o5_2;
import c6.oc0;
import c6.pt0;
import c6.qh0;
import c6.r51;
import c6.s10;
import c6.sf0;
import c6.sy0;
import c6.ti;
import c6.tj;
import c6.ut1;
import c6.vg0;
import c6.w71;
import c6.wt1;
import c6.wz0;
import c6.x71;

import com.google.android.gms.internal.ads.a4_2;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.e7_2;
import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.p6_2;
import com.google.android.gms.internal.ads.v4_2;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.z6_2;

import consent.webwall.k0_2;
import consent.webwall.m0_2;
import consent.webwall.n0_2;
import consent.webwall.o0_2;
import consent.webwall.p0_2;
import consent.webwall.q_2;
import consent.webwall.s_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLoaderBuilder implements dc0, AdLifecycleListener, o0_2 {

    /**
     * Roles change per constructor, so read a slot only through methods that match the constructor
     * that filled it.
     */
    public Object fourth;

    public Object third;

    public Object fifth;

    public Object sixth;

    public Object first;

    public Object second;

    /**
     * Stores six providers in order; zza_4 resolves the first five and hands the sixth over
     * unresolved.
     */
    public AdLoaderBuilder(o0_2 first, o0_2 second, o0_2 third, o0_2 fourth, o0_2 fifth, o0_2 sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Collections start as empty immutable ones: lists in fourth, fifth and sixth, a map in third;
     * first and second stay null.
     */
    public AdLoaderBuilder() {
        this.fourth = Collections.emptyList();
        this.third = Collections.emptyMap();
        this.fifth = Collections.emptyList();
        this.sixth = Collections.emptyList();
    }

    public AdLoaderBuilder(j30 third, e20 first, t.d_2 fourth, o5_2 second, lx fifth, com.bumptech.glide.manager.i_2 sixth) {
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Only first is set here. b and e then fill fifth and sixth and return this, so they can be
     * chained before d assembles the result.
     */
    public AdLoaderBuilder(m70 first) {
        this.first = first;
    }

    /**
     * sixth starts false and becomes true on the first onImpression; until then onStart and onStop
     * do nothing.
     */
    public AdLoaderBuilder(oc0 first, dd0 second, vg0 third, f2_2 fourth, x1_2 fifth) {
        this.sixth = new AtomicBoolean(false);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Passes a null name, so buildFuture later takes the name from the p field of the input cast
     * to v4_2.
     */
    public AdLoaderBuilder(j11 executors, Object input, w71 source, List list, w71 future) {
        this(executors, input, null, source, list, future);
    }

    /**
     * Chain-step form: first is the input, second an optional name, third the source future,
     * fourth a list, fifth the current end of the chain, sixth the executors.
     */
    public AdLoaderBuilder(j11 executors, Object first, String second, w71 third, List fourth, w71 fifth) {
        this.sixth = executors;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * second and third start from static values of z6_2 and e7_2; resolveAssets reads second as
     * its period list and replaces third with its result.
     */
    public AdLoaderBuilder(ut1 first) {
        this.first = first;
        r51<Object> emptyList = o6_2.q;
        this.second = z6_2.t;
        this.third = e7_2.v;
    }

    /**
     * Wires a provider graph from the component and params. The application provider is wrapped
     * once in m0_2, and params must be non-null. A k0_2 delegate is created before e4.j_2 so that
     * e4.j_2 can hold it. The delegate is bound at the end to an m0_2-wrapped six-provider
     * instance built from the same pieces.
     */
    public AdLoaderBuilder(j6.d_2 component, q_2 params) {
        this.sixth = component;
        o0_2<Application> application = component.b;
        o0_2 applicationProvider = new j6.h_2(application, 2);
        Object uninitialized = m0_2.r;
        // Skips the wrap when the provider is already an m0_2, so it is never wrapped twice.
        this.first = !(applicationProvider instanceof m0_2) ? new m0_2<>(applicationProvider) : applicationProvider;
        // Throws NullPointerException with this message before params is wrapped into a provider.
        Objects.requireNonNull(params, "instance cannot be null");
        n0_2 paramsProvider = new n0_2<>(params);
        this.second = paramsProvider;
        // Stays unbound while e4.j_2 receives it; its p is assigned only after the provider that
        // depends on the assembled graph exists.
        k0_2 delegate = new k0_2<>();
        this.third = delegate;
        j6.d_2 parent = (j6.d_2) this.sixth;
        o0_2<Application> parentApplication = parent.b;
        o0_2 cachedApplication = (o0_2) this.first;
        a3.d_2 defaultFirst = j6.i_2.a;
        wz0 defaultSecond = j6.j_2.a;
        o0_2<p0_2> firstDependency = parent.g;
        o0_2<j6.f_2> secondDependency = parent.h;
        e4.j_2 assembled = new e4.j_2(parentApplication, cachedApplication, defaultFirst, defaultSecond, firstDependency, secondDependency, delegate);
        this.fourth = assembled;
        j6.b_2 wrapped = new j6.b_2(cachedApplication, defaultFirst, assembled, 2);
        this.fifth = wrapped;
        o0_2<j6.a_2> thirdDependency = parent.d;
        o0_2<j6.g_2> fourthDependency = parent.c;
        // Uses the six-provider constructor, whose zza_4 creates a new j6.k_2 on every call.
        o0_2 provider = new AdLoaderBuilder(parentApplication, thirdDependency, cachedApplication, fourthDependency, paramsProvider, wrapped);
        if (!(provider instanceof m0_2)) {
            provider = new m0_2<>(provider);
        }
        // The delegate may only be bound once.
        if (delegate.p != null) {
            throw new IllegalStateException();
        }
        delegate.p = provider;
    }

    /**
     * Sets only second, which buildEventScript writes as eventCategory; the other slots can be
     * assigned through the public fields.
     */
    public AdLoaderBuilder(String second) {
        this.second = second;
    }

    /**
     * Writes the slots as JSON and wraps them in a call to the configured function name. For a
     * name f, the result is f("h5adsEvent",{...}); with no space. putOpt drops null slots, so an
     * instance with only second set yields {"eventCategory":...}. The slots must hold Long,
     * String, String, Integer, String, Integer, or the casts throw.
     */
    public static String buildEventScript(AdLoaderBuilder builder) {
        String functionName = tj.d.c.a(en.W5);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("objectId", (Long) builder.first);
            jSONObject.put("eventCategory", (String) builder.second);
            jSONObject.putOpt("event", (String) builder.third);
            jSONObject.putOpt("errorCode", (Integer) builder.fourth);
            jSONObject.putOpt("rewardType", (String) builder.fifth);
            jSONObject.putOpt("rewardAmount", (Integer) builder.sixth);
        } catch (JSONException e) {
            // A JSON failure is only logged; the script is still returned with whatever keys were
            // added before it.
            q0.i_2.z("Could not convert parameters to JSON.");
        }
        String parameters = jSONObject.toString();
        // Presizes the builder: 16 is the length of the fixed text ("h5adsEvent", plus );.
        // String.valueOf turns a null name into "null".
        int functionLength = String.valueOf(functionName).length();
        int parametersLength = String.valueOf(parameters).length();
        return q0.e_2.a(new StringBuilder(functionLength + 16 + parametersLength), functionName, "(\"h5adsEvent\",", parameters, ");");
    }

    @Override
    public final void onStop() {
        // Stops before the first impression are ignored; after it, each stop calls zza on the dd0
        // and then on the vg0.
        if (((AtomicBoolean) this.sixth).get()) {
            ((dd0) this.second).zza();
            ((vg0) this.third).zza();
        }
    }

    /**
     * Wrapping in i11 (with 0) lets a d11 be chained like a j71, on executor a of the executors.
     */
    public final AdLoaderBuilder chainTransform(d11 d11) {
        return chainOnExecutor(new i11(d11, 0), ((j11) this.sixth).a);
    }

    public final AdLoaderBuilder chain(j71 j71) {
        return chainOnExecutor(j71, ((j11) this.sixth).a);
    }

    /**
     * Returns a new step whose end future comes from g8_2.k with the exception class and handler
     * on executor a; this instance is left unchanged.
     */
    public final AdLoaderBuilder chainWithExceptionHandler(Class cls, j71 j71) {
        j11 executors = (j11) this.sixth;
        return new AdLoaderBuilder(executors, this.first, (String) this.second, (w71) this.third, (List) this.fourth, g8_2.k((w71) this.fifth, cls, j71, executors.a));
    }

    /**
     * Same copy pattern as the other chain methods, but the timeout wrapper g8_2.l runs on
     * executor b instead of a.
     */
    public final AdLoaderBuilder chainWithTimeout(long timeout, TimeUnit timeUnit) {
        j11 executors = (j11) this.sixth;
        return new AdLoaderBuilder(executors, this.first, (String) this.second, (w71) this.third, (List) this.fourth, g8_2.l((w71) this.fifth, timeout, timeUnit, executors.b));
    }

    /**
     * Creates the f11 result from the input, the name and the chain end, and passes it to q0 of
     * the executors' c. It then registers one callback on the source future and one on the result,
     * both on s10.f. Calling it again creates another result and registers callbacks again.
     */
    public final f11 buildFuture() {
        Object obj = this.first;
        String str = (String) this.second;
        if (str == null) {
            // The fallback needs the executors to be an m11 (otherwise ClassCastException) and
            // non-null before the name is read from the input.
            Objects.requireNonNull((m11) (j11) this.sixth);
            str = ((v4_2) obj).p;
        }
        w71 future = (w71) this.fifth;
        f11 result = new f11<>(obj, str, future);
        ((j11) this.sixth).c.q0(result);
        w71 source = (w71) this.third;
        r4.h_2 sourceCallback = new r4.h_2(this, result);
        x71 executor = s10.f;
        source.b(sourceCallback, executor);
        j1.e_2 resultCallback = new j1.e_2(this, result);
        result.b(new s4.f_2(result, resultCallback), executor);
        return result;
    }

    /**
     * Maps each candidate period to the timeline it resolves in and stores the map in third. With
     * an empty list in second, it tries fifth, then sixth, then fourth, skipping any that d5_2.t
     * pairs with an earlier one. Otherwise it tries every listed period, plus fourth when the list
     * lacks it.
     */
    public final void resolveAssets(wt1 timeline) {
        i61<g1_2, wt1> collected = new i61<>(4);
        if (((o6_2) this.second).isEmpty()) {
            collectMatch(collected, (g1_2) this.fifth, timeline);
            if (!d5_2.t((g1_2) this.sixth, (g1_2) this.fifth)) {
                collectMatch(collected, (g1_2) this.sixth, timeline);
            }
            if (!d5_2.t((g1_2) this.fourth, (g1_2) this.fifth) && !d5_2.t((g1_2) this.fourth, (g1_2) this.sixth)) {
                collectMatch(collected, (g1_2) this.fourth, timeline);
            }
        } else {
            for (int index = 0; index < ((o6_2) this.second).size(); index++) {
                collectMatch(collected, (g1_2) ((o6_2) this.second).get(index), timeline);
            }
            if (!((o6_2) this.second).contains((g1_2) this.fourth)) {
                collectMatch(collected, (g1_2) this.fourth, timeline);
            }
        }
        // Replaced only after all matches are collected, because collectMatch reads the previous
        // map from third as its fallback.
        this.third = collected.b();
    }

    /**
     * Passes second, third and fourth with their classes to p1.e_2.g, then builds an h70 from
     * first, fresh default parts, those slots, and fifth and sixth from b and e, with null in the
     * tenth argument.
     */
    @Override
    public final qh0 d() {
        p1.e_2.g((sf0) this.second, sf0.class);
        p1.e_2.g((fc0) this.third, fc0.class);
        p1.e_2.g((pt0) this.fourth, pt0.class);
        return new h70((m70) this.first, new com.bumptech.glide.manager.b_2(4), new a3.d_2(4), new l7.e_2(4), new kx(2), (sf0) this.second,
                (fc0) this.third, new wz0(0), (pt0) this.fourth, null, (sy0) this.fifth, (a4_2) this.sixth);
    }

    /**
     * Stores the component in fifth and returns this; a later call replaces it.
     */
    @Override
    public final dc0 b(sy0 component) {
        this.fifth = component;
        return this;
    }

    /**
     * Without a Uri in second, no js1 is built and null is passed. A null id in first becomes "".
     * Example: first null and second null give id "" with no local configuration.
     */
    public final ks1 buildRequest() {
        Uri uri = (Uri) this.second;
        js1 localConfiguration = uri != null ? new js1(uri, (List) this.fifth, (List) this.sixth) : null;
        String mediaId = (String) this.first;
        return new ks1(mediaId == null ? "" : mediaId, new hs1(), localConfiguration, new is1(), ms1.r);
    }

    /**
     * Every chain method funnels into this step. It copies all slots except the end future, which
     * g8_2.m builds from the current end, the step and the executor. Earlier steps therefore stay
     * usable and unchanged.
     */
    public final AdLoaderBuilder chainOnExecutor(j71 j71, Executor executor) {
        return new AdLoaderBuilder((j11) this.sixth, this.first, (String) this.second, (w71) this.third, (List) this.fourth, g8_2.m((w71) this.fifth, j71, executor));
    }

    /**
     * Chains a kk0 made from the given future (with 1) on s10.f rather than the executors' own
     * executor.
     */
    public final <O2> AdLoaderBuilder chainWithDefault(w71<O2> future) {
        return chainOnExecutor(new kk0(future, 1), s10.f);
    }

    /**
     * Stores the component in sixth and returns this for chaining.
     */
    @Override
    public final dc0 e(a4_2 component) {
        this.sixth = component;
        return this;
    }

    @Override
    public final void onStart() {
        // Starts before the first impression are ignored; after it, ti::H is passed to M0 of the
        // oc0.
        if (((AtomicBoolean) this.sixth).get()) {
            ((oc0) this.first).M0(ti::H);
        }
    }

    /**
     * synchronized together with compareAndSet lets exactly one caller flip the flag. That caller
     * calls v0 on the x1_2 before Q0 with the view on the f2_2.
     */
    @Override
    public final synchronized void onImpression(View view) {
        // Only the first impression is reported.
        if (!((AtomicBoolean) this.sixth).compareAndSet(false, true)) {
            return;
        }
        ((x1_2) this.fifth).v0();
        ((f2_2) this.fourth).Q0(view);
    }

    /**
     * A null period adds nothing. If the given timeline has the period's a (index other than -1),
     * the period is paired with that timeline. Otherwise it takes the timeline stored for the
     * period in third, and adds nothing if there is none.
     */
    public final void collectMatch(i61<g1_2, wt1> collected, g1_2 period, wt1 timeline) {
        if (period == null) {
            return;
        }
        if (timeline.h(period.a) != -1) {
            collected.a(period, timeline);
            return;
        }
        wt1 known = (wt1) ((p6_2) this.third).get(period);

        if (known != null) {
            collected.a(period, known);
        }
    }

    /**
     * Uses the uid at the player's current index, or null when timeline.l() is true. Returns the
     * first candidate that matchesRecord accepts with E(), A(), m() and -1, else null.
     */
    public static g1_2 selectMatch(dt1 player, o6_2<g1_2> candidates, g1_2 fallback, ut1 period) {
        wt1 timeline = player.z();
        int index = player.w();
        Object uid;
        if (timeline.l()) {
            uid = null;
        } else {
            uid = timeline.i(index);
        }
        // Runs only when E() is false and l() is false; it throws NullPointerException if g
        // returns null.
        if (!player.E() && !timeline.l()) {
            ut1 resolved = timeline.g(index, period, false);
            player.l();
            UUID uuid = ar1.a;
            Objects.requireNonNull(resolved);
        }
        for (int i = 0; i < candidates.size(); i++) {
            g1_2 candidate = candidates.get(i);
            if (matchesRecord(candidate, uid, player.E(), player.A(), player.m(), -1)) {
                return candidate;
            }
        }
        // The fallback is tried only when the list is empty; if candidates exist but none match,
        // null is returned even if the fallback would match.
        if (candidates.isEmpty() && fallback != null && matchesRecord(fallback, uid, player.E(), player.A(), player.m(), -1)) {
            return fallback;
        }
        return null;
    }

    /**
     * record.a must equal obj, and a null record.a throws. With z true, b and c must equal i and
     * i2. With z false, b must be -1 and e must equal i3. Example: z false, b=-1, e=-1, i3=-1
     * matches.
     */
    public static boolean matchesRecord(g1_2 record, Object obj, boolean z, int i, int i2, int i3) {
        if (!record.a.equals(obj)) {
            return false;
        }
        if (z) {
            return record.b == i && record.c == i2;
        }
        return record.b == -1 && record.e == i3;
    }

    /**
     * Resolves the first five providers in order on every call and passes the sixth provider
     * itself, so each call creates a new j6.k_2.
     */
    @Override
    public final Object zza_4() {
        Application application = (Application) ((o0_2) this.first).zza_4();
        j6.a_2 firstValue = (j6.a_2) ((o0_2) this.second).zza_4();
        s_2 secondValue = (s_2) ((o0_2) this.third).zza_4();
        j6.g_2 thirdValue = (j6.g_2) ((o0_2) this.fourth).zza_4();
        q_2 params = (q_2) ((o0_2) this.fifth).zza_4();
        o0_2 provider = (o0_2) this.sixth;
        return new j6.k_2(application, firstValue, secondValue, thirdValue, params, provider);
    }
}
