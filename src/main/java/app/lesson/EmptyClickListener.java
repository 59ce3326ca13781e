package app.lesson;

import android.view.View;

import com.zaltedex.science_questions_answers.minilessons.MiniLessonsContentActivity;

/**
 * Holds no state, so the one shared instance can be set on any number of views.
 */
public final class EmptyClickListener implements View.OnClickListener {
  public static final EmptyClickListener INSTANCE = new EmptyClickListener();

  // Only reads the static field; the click has no other effect.
  @Override
  public final void onClick(View it) {
    int index = MiniLessonsContentActivity.DEFAULT_INDEX;
  }
}
