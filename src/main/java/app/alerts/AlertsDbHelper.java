/*
 * Opens the app's local SQLite database at version 1 and creates the alerts table on first open.
 * onUpgrade does nothing, and any error from the CREATE statement is swallowed.
 */
package app.alerts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlertsDbHelper extends SQLiteOpenHelper {
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public AlertsDbHelper(Context context) {
        super(context, "sciencequansapp04162023.sqlite", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try {
            // title and message are NOT NULL, so a row lacking either is rejected.
            database.execSQL("CREATE TABLE IF NOT EXISTS alerts (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, message TEXT NOT NULL, link TEXT, type TEXT, dated TEXT, status TEXT);");
        } catch (Exception e) {
        }
    }
}
