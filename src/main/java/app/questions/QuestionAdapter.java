/*
 * Shows one inflated row per Question. Each bind decodes the Base64 fields through AppHelper, sets
 * a padded 1-based number with the question and answer as spanned text, and attaches a
 * QuestionClickListener that opens the question screen.
 */
package app.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;

import java.util.List;

import app.core.AppHelper;

public class QuestionAdapter extends RecyclerView.Adapter {

    // Context object : Currently running activity.
    public final Context context;

    // Each question is represented within this list which is passed to the adapter
    // via constructor for subsequent binding.
    public final List<Question> questions;

    /**
     * Created in onCreateViewHolder, so binding relies on at least one holder having been created;
     * each new holder replaces it.
     */
    public AppHelper formatter;


    public QuestionAdapter(Context context, List<Question> questions) {
        this.context = context;
        this.questions = questions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        formatter = new AppHelper(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View listItem = layoutInflater.inflate(R.layout.singlequestions, parent, false);
        return new QuestionViewHolder(listItem);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestionViewHolder currentQuestion = (QuestionViewHolder) viewHolder;

        // Fetch the current question data, this position in the list.
        Question question = questions.get(i);
        String subcatId = formatter.decodeBase64(question.getSubcatId());
        formatter.decodeBase64(question.getId());
        String qu = formatter.decodeBase64(question.getQuestion());
        String ans = formatter.decodeBase64(question.getAnswer());
        // Positions 0–8 get a leading space so numbers line up: position 0 shows " 1", position 9
        // shows "10".
        String qu_id = (i < 9 ? " " : "") + (i + 1);
        currentQuestion.idView.setText(qu_id);
        currentQuestion.questionView.setText(formatter.toSpanned(qu));
        currentQuestion.answerView.setText(formatter.toSpanned(ans));
        // The listener captures the position and decoded subcatId at bind time.
        currentQuestion.questionBox.setOnClickListener(new QuestionClickListener(this, i, subcatId));
    }

    /**
     * A distinct view type per position means a holder is only recycled for the same position, at
     * the cost of one inflation per row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so they shift when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Subclass inside {@link QuestionAdapter} which display each questions data as configured.
     */
    public static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView idView;
        public TextView questionView;
        public TextView answerView;
        public RelativeLayout questionBox;

        /**
         * Looks up the four views once per inflated row.
         */
        public QuestionViewHolder(View view) {
            super(view);
            this.idView = view.findViewById(R.id.tv_id);
            this.questionView = view.findViewById(R.id.tv_qu);
            this.answerView = view.findViewById(R.id.tv_ans);
            this.questionBox = view.findViewById(R.id.qubox);
        }
    }
}
