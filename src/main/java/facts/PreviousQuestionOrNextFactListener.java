/*
 * One listener type serves two screens: the constructor fixes kind and keeps the screen as target
 * and a position string as value. On a click both paths stop and shut down any running speech
 * first, then show another item. The fact screen shows value unchanged, and the question screen
 * shows value minus one.
 */
package facts;

import android.view.View;

import com.zaltedex.science_questions_answers.facts.FactActivity;
import com.zaltedex.science_questions_answers.questions.QuestionActivity;

/**
 * kind records which constructor ran: 0 the question's previous link, 1 the fact's next link.
 */
public final class PreviousQuestionOrNextFactListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final String value;

    public PreviousQuestionOrNextFactListener(QuestionActivity target, String pos) {
        kind = 0;
        this.target = target;
        this.value = pos;
    }

    public PreviousQuestionOrNextFactListener(FactActivity target, String id) {
        kind = 1;
        this.target = target;
        this.value = id;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                FactActivity activity = (FactActivity) target;
                // Speech is stopped and shut down before the next fact is shown.
                if (activity.speech != null) {
                    activity.speech.stop();
                    activity.speech.shutdown();
                }
                // value is the current one-based id, which is the following fact's index.
                activity.showFact(value);
                return;
            }
            default: {
                QuestionActivity activity = (QuestionActivity) target;
                if (activity.speech != null) {
                    activity.speech.stop();
                    activity.speech.shutdown();
                }
                // value must parse as an integer, or parseInt throws; example: pos "5" shows
                // question "4".
                activity.showQuestion(String.valueOf(Integer.parseInt(value) - 1));
            }
        }
    }
}
