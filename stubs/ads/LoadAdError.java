// Stand-in for AdMob's LoadAdError under its readable name (AdMob is not served here).
package ads;

public class LoadAdError {
}
