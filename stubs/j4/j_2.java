// Stand-in for AdMob's LoadAdError (AdMob is not served here).
package j4;

public class j_2 extends a_2 {
}
