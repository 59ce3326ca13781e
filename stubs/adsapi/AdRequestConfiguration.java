// Stand-in for AdMob's RequestConfiguration (AdMob is not served here): keeps what it was given.
package adsapi;

import java.util.List;

public class AdRequestConfiguration {
    public final int childDirectedTag;
    public final int underAgeTag;
    public final String maxContentRating;
    public final List<String> testDeviceIds;

    public AdRequestConfiguration(int childDirectedTag, int underAgeTag, String maxContentRating, List<String> testDeviceIds) {
        this.childDirectedTag = childDirectedTag;
        this.underAgeTag = underAgeTag;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}
