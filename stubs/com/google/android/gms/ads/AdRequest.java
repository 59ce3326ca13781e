// Stand-in for AdMob's AdRequest and its Builder (AdMob is not served here).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * Has no build(), unlike AdMob's Builder.
     */
    public static class Builder {
    }
}
