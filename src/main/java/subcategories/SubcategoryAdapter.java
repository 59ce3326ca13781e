/*
 * Adapts a list of Item objects to rows of one text view. onCreateViewHolder creates the AppHelper
 * and inflates a row. onBindViewHolder decodes and formats the name and attaches a click handler
 * that captures that row's Item, so a tap acts on what was bound, not on the position at tap time.
 * Item ids are positions.
 */
package subcategories;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.questions.QuestionsActivity;

import java.util.List;

import app.core.AppHelper;

/**
 * Shows the decoded subcategory names. A tap opens QuestionsActivity with the decoded id as the
 * String extra "subcatid", the same value the question rows pass on.
 */
public class SubcategoryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<Item> subcategories;
    public AppHelper formatter;

    public SubcategoryAdapter(Context context, List<Item> subcategories) {
        this.context = context;
        this.subcategories = subcategories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaced for every created row; binds use whichever was made last, and the click handler
        // reads this field when it runs.
        formatter = new AppHelper(context);
        View view = LayoutInflater.from(context).inflate(R.layout.singlesubcategory, parent, false);
        return new SubcategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Item item = subcategories.get(position);
        ((SubcategoryViewHolder) holder).nameView.setText(formatter.toSpanned(formatter.decodeBase64(item.getName())));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, QuestionsActivity.class);
            // The id is decoded here, so the next screen receives plain text under subcatid.
            intent.putExtra("subcatid", formatter.decodeBase64(item.getId()));
            context.startActivity(intent);
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    public static class SubcategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public SubcategoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
