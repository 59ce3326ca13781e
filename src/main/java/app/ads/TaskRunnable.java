/*
 * Runs one of five actions, chosen by a type code that each constructor fixes, on its stored
 * target with its boolean flag. Types 0 to 3 come from the SignalLoader, si0, zh0 and f3_2
 * constructors; the o4_2 constructor sets 4, handled by the default branch. The flag is ignored
 * for type 3.
 */
package app.ads;

import c6.oo1;
import c6.s6_2;
import c6.si0;
import c6.xu1;
import c6.zh0;

import java.util.Objects;

import q6.f3_2;
import q6.o4_2;

public final class TaskRunnable implements Runnable {

    public final int type;

    public final Object target;

    public final boolean flag;

    public TaskRunnable(f3_2 f3_2, boolean z){
        this.type = 3;
        this.target = f3_2;
        this.flag = z;
    }

    public TaskRunnable(SignalLoader loader, boolean z) {
        this.type = 0;
        this.target = loader;
        this.flag = z;
    }

    public TaskRunnable(o4_2 o4_2, boolean z){
        this.type = 4;
        this.target = o4_2;
        this.flag = z;
    }

    public TaskRunnable(si0 si0, boolean z){
        this.type = 1;
        this.target = si0;
        this.flag = z;
    }

    public TaskRunnable(zh0 zh0, boolean z){
        this.type = 2;
        this.target = zh0;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                SignalLoader loader = (SignalLoader) this.target;
                boolean z = this.flag;
                Objects.requireNonNull(loader);
                // The start time lets the elapsed milliseconds be reported with code 2027 when a
                // NullPointerException occurs; other exceptions propagate.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    oo1.h(loader.environment.p, SignalLoader.prepare(loader.payload), z, loader.options).i();
                } catch (NullPointerException e) {
                    loader.errorReporter.b(2027, System.currentTimeMillis() - currentTimeMillis, e);
                }
                return;
            }
            case 1: {
                si0 si02 = (si0) this.target;
                boolean z = this.flag;
                // Passes three values read from t, plus the flag, to k.r.
                si02.k.r(si02.t.T1(), si02.t.h(), si02.t.k(), z);
                return;
            }
            case 2: {
                zh0 holder = (zh0) this.target;
                boolean z = this.flag;
                xu1 player = (xu1) holder.r;
                int ignored = s6_2.a;
                player.K(z);
                return;
            }
            case 3:
                ((f3_2) this.target).a.A();
                return;
            default: {
                o4_2 o4_22 = (o4_2) this.target;
                // d() and c() are read before A is set, so both logs compare the old state with
                // the requested flag.
                boolean z4 = o4_22.a.d();
                boolean z5 = o4_22.a.c();
                o4_22.a.A = this.flag;
                // Logs when c() already equalled the requested flag.
                if (z5 == this.flag) {
                    o4_22.a.E().n.d("Default data collection state already set to", Boolean.valueOf(this.flag));
                }
                // Logs when d() did not change, or when it now differs from c().
                if (o4_22.a.d() == z4 || o4_22.a.d() != o4_22.a.c()) {
                    o4_22.a.E().k.e("Default data collection is different than actual status", Boolean.valueOf(this.flag), Boolean.valueOf(z4));
                }
                // A() runs in every case, after both checks.
                o4_22.A();
                return;
            }
        }
    }
}
