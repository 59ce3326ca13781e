// Stand-in for AdMob's holder of its shared client factory (AdMob is not served here).
package c6;

public class sj {
    public static final sj f = new sj();
    public final qj b = new qj();
}
