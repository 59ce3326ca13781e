/*
 * The name argument is not stored. Each openDatabase call builds a new AlertsDbHelper from the
 * kept context and returns its writable database.
 */
package m3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.alerts.AlertsDbHelper;

/**
 * Opens the alerts database for the alert screens. The name they pass is the file that
 * AlertsDbHelper defines; opening through the helper creates the alerts table on a fresh install.
 */
public class SqliteOpener {
    public final Context context;

    public SqliteOpener(Context context, String name) {
        this.context = context;
    }

    public SQLiteDatabase openDatabase() {
        return new AlertsDbHelper(context).getWritableDatabase();
    }
}
