/*
 * Rebuilds a Status from a Parcel using the same header-delimited layout, where the low 16 bits of
 * each field header select the field. Ids 1 to 4 fill an int, a string, a PendingIntent and a
 * ConnectionResult. Id 1000 fills a second int, which becomes the first constructor argument, and
 * unknown ids are skipped. Fields absent from the parcel stay 0 or null. newArray supplies typed
 * Status arrays for Parcelable.Creator.
 */
package playapi;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import parcelio.ParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = ParcelReader.readHeaderEnd(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i2 = ParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c == 3) {
                pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (c == 4) {
                connectionResult = ParcelReader.readParcelable(parcel, readInt, ConnectionResult.CREATOR);
            } else if (c != 1000) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                i = ParcelReader.readInt(parcel, readInt);
            }
        }
        ParcelReader.ensureAtEnd(parcel, y);
        return new Status(i, i2, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
