// Stand-in for AdMob's AdSize (AdMob is not served here): a banner's width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    /** Used when the screen height is unknown: no size, so the banner takes no room. */
    public static final AdSize INVALID = new AdSize(0, 0);
    /**
     * AdMob exposes these through getWidth and getHeight instead.
     */
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
