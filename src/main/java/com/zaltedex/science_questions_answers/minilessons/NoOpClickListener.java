package com.zaltedex.science_questions_answers.minilessons;

import android.view.View;

/**
 * The activity argument is not kept; the listener only gives the action button something to call.
 */
public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(MiniLessonsQuestionsActivity activity) {
    }

    @Override
    public void onClick(View view) {
        // The Snackbar dismisses itself when its action is clicked.
    }
}
