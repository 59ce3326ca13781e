// Stand-in for AdMob's app-open load listener (AdMob is not served here): holds the app's load callback.
package c6;

import l4.a_2;

public class qe {
    public final a_2.a_3 callback;
    public final String adUnitId;

    public qe(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
