package app.questions;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.questions.QuestionActivity;

import java.util.Objects;

/**
 * Opens QuestionActivity for one tapped row. The position and sub-category id are captured when
 * the row is bound.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionAdapter adapter;

    public final int position;

    public final String subcatId;

    public QuestionClickListener(QuestionAdapter questionAdapter, int position, String subcatId) {
        this.adapter = questionAdapter;
        this.position = position;
        this.subcatId = subcatId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuestionAdapter questionAdapter = this.adapter;
        int position = this.position;
        String subcatId = this.subcatId;
        Objects.requireNonNull(questionAdapter);
        // The position is sent as a String extra under "pos", so the receiving activity must read
        // it as a String, not an int.
        String positionText = String.valueOf(position);
        Intent intent = new Intent(questionAdapter.context, QuestionActivity.class);
        intent.putExtra("pos", positionText);
        intent.putExtra("subcatid", subcatId);
        questionAdapter.context.startActivity(intent);
    }
}
