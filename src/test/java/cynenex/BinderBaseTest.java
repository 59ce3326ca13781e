/*
 * Checks that a BinderBase subclass accepts a transaction whose data begins with the asset module
 * service's token, and passes the call code on to dispatchTransact. The anonymous subclass only
 * records that code. Its request methods are empty because no test calls them.
 */
package cynenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The service stub's check of the interface token that a caller writes first. */
@RunWith(RobolectricTestRunner.class)
public class BinderBaseTest {

    @Test
    public void aCallWithTheServicesTokenReachesDispatch() throws Exception {
        int[] dispatched = {0};
        BinderBase stub = new BinderBase() {
            @Override
            public boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
                // Recording the code lets the assert show that the call got past the token check.
                dispatched[0] = code;
                return true;
            }

            public void requestDownload(String a, Bundle b, AssetPackCallback c) {}
            public void requestDownloadBatch(String a, List<Bundle> b, Bundle c, AssetPackCallback d) {}
            public void requestPackageDownload(String a, Bundle b, Bundle c, AssetPackCallback d) {}
            public void requestPackageSizes(String a, Bundle b, Bundle c, AssetPackCallback d) {}
            public void requestDownloadStatus(String a, Bundle b, Bundle c, AssetPackCallback d) {}
            public void cancelPackageDownload(String a, Bundle b, AssetPackCallback c) {}
            public void requestVerify(String a, Bundle b, Bundle c, AssetPackCallback d) {}
        };
        Parcel data = Parcel.obtain();
        // The token must be the first thing written, since it is the first thing the check reads.
        data.writeInterfaceToken("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
        assertTrue(stub.transact(2, data, Parcel.obtain(), 0));
        // The same code 2 arriving shows that the call was passed on unchanged.
        assertEquals(2, dispatched[0]);
    }
}
