/*
 * Reacts to a newly loaded alerts list by first saving the raw list to shared preferences under
 * "alertsdata_36". If the list has entries, it base64-decodes each alert's title, message, link
 * and dated and inserts them as rows with status "0" in the alerts table. After the inserts it
 * hides the activity's progress bar, records "alertsadded" as "yes" and restarts AlertListActivity
 * so the list reads the new rows. A null or empty list is still passed to saveList, but nothing is
 * inserted and the screen is left as it is.
 */
package app.alerts;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.alerts.AlertListActivity;

import java.util.List;
import java.util.Objects;

import app.core.AppHelper;
import app.input.PrefsWriter;

public class AlertsLoadObserver implements Observer {
    public final AlertListActivity activity;

    public AlertsLoadObserver(AlertListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        List<Alert> alerts = (List) obj;
        // The activity's appHelper must already be set, otherwise this throws before anything is
        // saved.
        Objects.requireNonNull(activity.appHelper);
        PrefsWriter.saveList(alerts, AppHelper.context.getSharedPreferences(
                AppHelper.context.getResources().getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE).edit(),
                "alertsdata_36");
        if (alerts != null && alerts.size() > 0) {
            for (int i = 0; i < alerts.size(); i++) {
                String title = activity.appHelper.decodeBase64(alerts.get(i).getTitle());
                String message = activity.appHelper.decodeBase64(alerts.get(i).getMessage());
                String link = activity.appHelper.decodeBase64(alerts.get(i).getLink());
                String dated = activity.appHelper.decodeBase64(alerts.get(i).getDated());
                // A database handle is opened and closed for each alert, so each insert stands
                // alone, and a failed insert is skipped while the loop goes on.
                SQLiteDatabase db = new AlertsDbHelper(activity).getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("title", title);
                values.put("message", message);
                values.put("link", link);
                values.put("dated", dated);
                // Status "0" is not "live", so AlertCursorAdapter shows no new badge for these
                // rows.
                values.put("status", "0");
                try {
                    db.insert("alerts", null, values);
                } catch (Exception e) {
                }
                db.close();
            }
            activity.progressBar.setVisibility(View.GONE);
            activity.appHelper.savePref("alertsadded", "yes");
            activity.startActivity(new Intent(activity, AlertListActivity.class));
        }
    }
}
