/*
 * Opens AlertActivity when an alert list row is tapped, passing the tapped row's index as the int
 * extra "offset". The receiver gets the list position rather than the row's database _id.
 */
package app.alerts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaltedex.science_questions_answers.alerts.AlertActivity;
import com.zaltedex.science_questions_answers.alerts.AlertListActivity;

import java.util.Objects;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertListActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, AlertActivity.class);
        intent.putExtra("offset", position);
        activity.startActivity(intent);
    }

    public AlertItemClickListener(AlertListActivity activity) {
        this.activity = activity;
    }
}
