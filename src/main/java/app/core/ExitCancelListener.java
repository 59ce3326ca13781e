/*
 * Routes one click to one of four owners, chosen by the constructor that built the listener. Each
 * constructor fixes kind and stores its owner as target, and onClick casts target back to that
 * owner's type. Kind 0 restarts the home screen from the exit screen. Kind 1 moves from the quiz
 * to its result screen, kind 2 reloads the gallery categories, and any other kind advances the
 * alert screen. openAlert is shared with ExitConfirmListener, which uses it for the previous
 * alert, so both directions replace the alert screen the same way.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.ExitActivity;
import com.zaltedex.science_questions_answers.MainActivity;
import com.zaltedex.science_questions_answers.alerts.AlertActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryCatActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsQuestionsActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsResultActivity;

import app.lesson.QuestionPagerAdapter;

/**
 * Shared click listener; {@link #kind} tells which owner in {@link #target} it was created for:
 * 0 exit "no", 1 the quiz's SUBMIT card, 2 the gallery categories' snackbar "refresh", 3 the next
 * alert.
 */
public final class ExitCancelListener implements View.OnClickListener {
    /**
     * Set only by the constructors below, together with target; a new owner type needs both a
     * constructor and a matching case in onClick, or the cast there fails.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // The exit screen replaced the task, so "no" starts the home screen again.
                    ExitActivity activity = (ExitActivity) target;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                }
            case 1:
                {
                    // The answers and questions are already saved; the result screen reads them.
                    MiniLessonsQuestionsActivity activity =
                            (MiniLessonsQuestionsActivity) ((QuestionPagerAdapter) target).context;
                    Intent intent = new Intent(activity, MiniLessonsResultActivity.class);
                    intent.putExtra("minilessonid", activity.lessonId);
                    intent.putExtra("minilessontesttitle", activity.testTitle);
                    // tts may be null; stopping it ends any reading still in progress before this
                    // screen closes.
                    if (activity.tts != null) {
                        activity.tts.stop();
                    }
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
            case 2:
                ((GalleryCatActivity) target).loadCategories();
                return;
            default:
                {
                    AlertActivity activity = (AlertActivity) target;
                    // Example: on the alert at offset 4 this opens offset 5; no upper bound is
                    // checked here.
                    openAlert(activity, activity.offset + 1);
                }
        }
    }

    /** Replaces the alert screen with the alert at this offset (next and previous). */
    static void openAlert(AlertActivity activity, int offset) {
        // A new AlertActivity is started with the offset extra and the current one is finished, so
        // this path leaves only one alert screen on the back stack.
        Intent intent = new Intent(activity, AlertActivity.class);
        intent.putExtra("offset", offset);
        activity.startActivity(intent);
        activity.finish();
    }

    public ExitCancelListener(ExitActivity activity) {
        kind = 0;
        target = activity;
    }

    public ExitCancelListener(QuestionPagerAdapter adapter) {
        kind = 1;
        target = adapter;
    }

    public ExitCancelListener(GalleryCatActivity activity) {
        kind = 2;
        target = activity;
    }

    public ExitCancelListener(AlertActivity activity) {
        kind = 3;
        target = activity;
    }
}
