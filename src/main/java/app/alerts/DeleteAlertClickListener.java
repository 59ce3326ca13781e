/*
 * Deletes one alert row by its _id when the confirmation dialog's Delete button is pressed. If at
 * least one row is removed, it toasts "DELETED", closes the dialog and restarts AlertListActivity
 * so the list reloads. If none is removed, for example when the id is already gone, it toasts
 * "ERROR" and only closes the dialog.
 */
package app.alerts;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.zaltedex.science_questions_answers.alerts.AlertListActivity;

import java.util.Objects;

public final class DeleteAlertClickListener implements DialogInterface.OnClickListener {
    public final AlertCursorAdapter adapter;
    public final int alertId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(adapter);
        SQLiteDatabase db = new AlertsDbHelper(adapter.context).getWritableDatabase();
        boolean deleted = db.delete("alerts", "_id=" + alertId, null) > 0;
        db.close();
        if (deleted) {
            Toast.makeText(adapter.context, "DELETED", Toast.LENGTH_SHORT).show();
            dialog.cancel();
            adapter.context.startActivity(new Intent(adapter.context, AlertListActivity.class));
            return;
        }
        Toast.makeText(adapter.context, "ERROR", Toast.LENGTH_SHORT).show();
        dialog.cancel();
    }

    public DeleteAlertClickListener(AlertCursorAdapter adapter, int alertId) {
        this.adapter = adapter;
        this.alertId = alertId;
    }
}
