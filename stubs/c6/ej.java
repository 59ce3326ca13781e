// Stand-in for AdMob's request converter (AdMob is not served here): the request goes on as it is.
package c6;

import android.content.Context;

public class ej {
    public static final ej a = new ej();

    public bm a(Context context, bm request) {
        return request;
    }
}
