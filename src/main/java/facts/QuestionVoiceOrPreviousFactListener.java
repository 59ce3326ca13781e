/*
 * Two unrelated actions share this class, chosen by kind. On the fact screen a click stops and
 * shuts down any speech, then shows the fact one before value. On the question screen it passes
 * value to the repository's toggle and keeps the returned speech on the activity.
 */
package facts;

import android.view.View;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.facts.FactActivity;
import com.zaltedex.science_questions_answers.questions.QuestionActivity;

/**
 * kind records which constructor ran: 0 the question's voice button, 1 the fact's previous link.
 */
public final class QuestionVoiceOrPreviousFactListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final String value;

    public QuestionVoiceOrPreviousFactListener(QuestionActivity target, String text) {
        kind = 0;
        this.target = target;
        this.value = text;
    }

    public QuestionVoiceOrPreviousFactListener(FactActivity target, String position) {
        kind = 1;
        this.target = target;
        this.value = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                FactActivity activity = (FactActivity) target;
                // Speech is shut down so the old text does not keep reading once the previous fact
                // is shown.
                if (activity.speech != null) {
                    activity.speech.stop();
                    activity.speech.shutdown();
                }
                // Example: value "3" shows fact "2"; a value that is not a number makes parseInt
                // throw.
                activity.showFact(String.valueOf(Integer.parseInt(value) - 1));
                return;
            }
            default: {
                // Turns reading aloud on or off and sets the button's icon to match.
                QuestionActivity activity = (QuestionActivity) target;
                activity.speech = activity.repository.toggleVoiceAndUpdate(value, activity.findViewById(R.id.humanvoice));
            }
        }
    }
}
