// Stand-in for AdMob's built ad request (AdMob is not served here).
package c6;

public class bm {
    public bm(am builder) {
    }
}
