// Stand-in for Play services' ProviderInstaller (play-services-base is not served here): a returns at once.
package r6;

import android.content.Context;

import j5.c_2;
import j5.d_2;

public class a_2 {
    public static void a(Context context) throws c_2, d_2 {
    }
}
