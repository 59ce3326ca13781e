// Stand-in for AdMob's AdRequest and its Builder under readable names (AdMob is not served here).
package ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
