// Stand-in for Play services' ProviderInstaller.installIfNeeded (the real one, in play-services-basement, needs the
// Play services app, which is not here): a returns at once.
package r6;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class a_2 {
    /**
     * Installs nothing and never throws either declared exception.
     */
    public static void a(Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    }
}
