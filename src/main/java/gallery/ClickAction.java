/*
 * Routes a tap to one of two screens, picked by the constructor used. An image screen with an
 * Integer moves its pager, and a question screen with a String shows that question. kind records
 * which constructor ran, and onClick casts target and value back by it.
 */
package gallery;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.zaltedex.science_questions_answers.gallery.SingleImageActivity;
import com.zaltedex.science_questions_answers.questions.QuestionActivity;

public final class ClickAction implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object value;

    public ClickAction(SingleImageActivity target, Integer value) {
        kind = 0;
        this.target = target;
        this.value = value;
    }

    public ClickAction(QuestionActivity target, String value) {
        kind = 1;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 1, including the 0 set by the image constructor, takes the default
        // branch.
        switch (kind) {
            case 1: {
                QuestionActivity obj = (QuestionActivity) target;
                String pos = (String) value;
                TextToSpeech speech = obj.speech;
                // Speech that is still playing is stopped and shut down before the next question
                // appears.
                if (speech != null) {
                    speech.stop();
                    obj.speech.shutdown();
                }
                obj.showQuestion("" + pos);
                return;
            }
            default: {
                SingleImageActivity obj = (SingleImageActivity) target;
                Integer position = (Integer) value;
                // value is treated as one-based, so a value of 3 selects pager item 2.
                obj.viewPager.setCurrentItem(position - 1);
            }
        }
    }
}
