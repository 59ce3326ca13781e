// Stand-in for AdMob's AdError (AdMob is not served here).
package j4;

public class a_2 {
}
