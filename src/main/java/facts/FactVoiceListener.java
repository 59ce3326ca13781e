/*
 * Stores the activity and the text to read. Each click passes both to the activity's helper and
 * keeps the returned speech object on the activity, so the next and previous listeners can stop it
 * later.
 */
package facts;

import android.view.View;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.facts.FactActivity;

/**
 * Set on the fact's voice button: turns reading aloud of the fact on or off and sets the icon.
 */
public final class FactVoiceListener implements View.OnClickListener {

    public final FactActivity activity;
    public final String speak;

    public FactVoiceListener(FactActivity activity, String speak) {
        this.activity = activity;
        this.speak = speak;
    }

    @Override
    public void onClick(View v) {
        activity.speech = activity.helper.toggleVoiceAndUpdate(speak, activity.findViewById(R.id.humanvoice));
    }
}
