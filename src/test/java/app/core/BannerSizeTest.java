/*
 * Each test sets a screen size in dp, runs loadBannerAd on a new activity and reads the AdView it
 * put at index 0 of the container. Worked numbers: 411 wide scales 320 by 50 to 64, and 700 wide
 * scales 728 by 90 to 87 after rounding. At 800 by 400 the width would give 99, but fifteen
 * percent of 400 is 60. At 411 by 300 the cap cuts 64 to 45, and then the floor raises it to 50.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The adaptive banner size that loadBannerAd gives the AdView it adds: width rules, 15 % cap, 50 dp floor. */
@RunWith(RobolectricTestRunner.class)
public class BannerSizeTest {

    private static AdSize bannerSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        new AppHelper(activity).loadBannerAd(activity, container, "unit");
        return ((AdView) container.getChildAt(0)).getAdSize();
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp")
    public void phoneWidthScalesTheStandardBanner() {
        AdSize size = bannerSize();
        assertEquals(411, size.width);
        assertEquals(64, size.height);
    }

    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    public void wideScreenScalesTheLeaderboard() {
        assertEquals(87, bannerSize().height);
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp")
    public void heightIsCappedAtFifteenPercentOfTheScreen() {
        assertEquals(60, bannerSize().height);
    }

    @Test
    @Config(qualifiers = "w411dp-h300dp")
    public void floorOfFiftyWinsOverTheCap() {
        assertEquals(50, bannerSize().height);
    }
}
