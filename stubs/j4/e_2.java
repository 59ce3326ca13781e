// Stand-in for AdMob's AdRequest and its Builder a_2 (AdMob is not served here).
package j4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
