/*
 * Turns a list of Fact objects into numbered rows. Each bind writes the one-based position and the
 * decoded, formatted question, and attaches an ActionClickListener that carries this adapter and
 * the row's position. The formatter is made in onCreateViewHolder, so it exists before any bind
 * runs. Item ids are positions, so an id follows a row only while the list order stays the same.
 */
package facts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;

import java.util.List;

import app.alerts.ActionClickListener;
import app.core.AppHelper;

/**
 * Binds the Base64-encoded facts to rows showing a number and the decoded title. A tap opens the
 * fact at its position (ActionClickListener reads context).
 */
public class FactAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<Fact> facts;
    public AppHelper formatter;

    public FactAdapter(Context context, List<Fact> facts) {
        this.context = context;
        this.facts = facts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new AppHelper is made for each created row and replaces the last one; binds always use
        // the most recent.
        formatter = new AppHelper(context);
        View view = LayoutInflater.from(context).inflate(R.layout.singlefact, parent, false);
        return new FactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FactViewHolder row = (FactViewHolder) holder;
        // Example: position 0 shows 1.
        row.idView.setText(String.valueOf(position + 1));
        row.titleView.setText(formatter.toSpanned(formatter.decodeBase64(facts.get(position).getQuestion())));
        row.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return facts.size();
    }

    public static class FactViewHolder extends RecyclerView.ViewHolder {
        public TextView idView;
        public TextView titleView;

        public FactViewHolder(View view) {
            super(view);
            idView = view.findViewById(R.id.tv_id);
            titleView = view.findViewById(R.id.tv_qu);
        }
    }
}
