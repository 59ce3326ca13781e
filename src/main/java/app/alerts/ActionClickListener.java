/*
 * Handles a click in one of two list adapters, chosen by the constructor used. For an alert row it
 * asks for confirmation in a dialog that can't be dismissed by back or outside taps, and its
 * Delete button hands the adapter and row id to DeleteAlertClickListener. For a fact row it opens
 * FactActivity with the position passed as the string extra "pos". The kind field, fixed at
 * construction, picks the branch and decides how target is cast.
 */
package app.alerts;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaltedex.science_questions_answers.facts.FactActivity;

import java.util.Objects;

import facts.FactAdapter;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Kind 1 falls to default, and any kind other than 0 treats target as a FactAdapter.
        switch (kind) {
            default:
                FactAdapter adapter = (FactAdapter) target;
                Objects.requireNonNull(adapter);
                // The position is sent as text, so 3 becomes "3" and the receiver must read a
                // String extra.
                String pos = "" + position;
                Intent intent = new Intent(adapter.context, FactActivity.class);
                intent.putExtra("pos", pos);
                adapter.context.startActivity(intent);
                break;
            case 0:
                AlertCursorAdapter alertCursorAdapter = (AlertCursorAdapter) target;
                // Here position holds the alert's database _id, not the list index, because
                // AlertCursorAdapter passes the row's _id.
                int alertId = this.position;
                AlertDialog.Builder builder = new AlertDialog.Builder(alertCursorAdapter.context);
                builder.setCancelable(false);
                builder.setMessage("Are you sure you want to delete this entry?");
                builder.setPositiveButton("Delete", new DeleteAlertClickListener(alertCursorAdapter, alertId));
                builder.setNegativeButton("Cancel ", CancelClickListener.INSTANCE);
                builder.create().show();
        }
    }

    public ActionClickListener(AlertCursorAdapter target, int position) {
        kind = 0;
        this.target = target;
        this.position = position;
    }

    public ActionClickListener(FactAdapter target, int position) {
        kind = 1;
        this.target = target;
        this.position = position;
    }
}
