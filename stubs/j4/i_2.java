// Stand-in for AdMob's FullScreenContentCallback (AdMob is not served here): a = dismissed, b = failed to show,
// c = shown.
package j4;

public abstract class i_2 {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
