/*
 * Tap handler for a question row: starts QuestionActivity with the row's position and decoded
 * subcategory id.
 */
package app.questions;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.questions.QuestionActivity;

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
        Intent intent = new Intent(adapter.context, QuestionActivity.class);
        // The position is sent as a String under "pos", so the receiver must read a String extra,
        // not an int.
        intent.putExtra("pos", String.valueOf(position));
        intent.putExtra("subcatid", subcatId);
        adapter.context.startActivity(intent);
    }
}
