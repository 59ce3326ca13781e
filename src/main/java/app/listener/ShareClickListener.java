/*
 * Bound to one lesson adapter and its category, a click starts the quiz screen. The lesson id
 * comes from the adapter's content activity and the title from the category. The content screen is
 * not finished, so returning from the quiz shows the lesson again.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.minilessons.MiniLessonsContentActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsQuestionsActivity;

import app.lesson.LessonCategory;
import app.lesson.LessonPagerAdapter;

/**
 * The lesson's last page "start" card: opens the quiz of the lesson shown, titled after its theme.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final LessonPagerAdapter adapter;
    public final LessonCategory category;

    public ShareClickListener(LessonPagerAdapter adapter, LessonCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be a MiniLessonsContentActivity; any other context makes this cast
        // throw.
        MiniLessonsContentActivity activity = (MiniLessonsContentActivity) adapter.context;
        Intent intent = new Intent(activity, MiniLessonsQuestionsActivity.class);
        // The quiz reads the theme this screen cached under the same lesson id.
        intent.putExtra("minilessonid", activity.lessonId);
        intent.putExtra("minilessontesttitle", category.getTitle());
        activity.startActivity(intent);
    }
}
