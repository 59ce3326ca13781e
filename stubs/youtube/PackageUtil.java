// Stand-in for the YouTube Android Player API's package helper (not served here): the YouTube app's package and
// the store's details page.
package youtube;

import android.content.Context;
import android.net.Uri;

public class PackageUtil {
    public static final Uri MARKET_DETAILS_URI = Uri.parse("market://details");

    public static String servicePackageName(Context context) {
        return "com.google.android.youtube";
    }
}
