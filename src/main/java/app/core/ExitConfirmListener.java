/*
 * Routes one click to one of nine owners, chosen by the constructor that built the listener. Each
 * constructor fixes kind and stores the owner in target, and onClick casts target back. Kind 0
 * closes every activity of the task, and kinds 1 to 6 rerun each list screen's load method. Kind 7
 * turns the lesson pager to its second page, and any other kind steps the alert screen back by
 * one. Going back reuses ExitCancelListener.openAlert, so the previous and next buttons replace
 * the alert screen in the same way.
 */
package app.core;

import android.view.View;

import com.zaltedex.science_questions_answers.ExitActivity;
import com.zaltedex.science_questions_answers.alerts.AlertActivity;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsContentActivity;
import com.zaltedex.science_questions_answers.questions.QuestionsActivity;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;

import app.lesson.LessonPagerAdapter;

/**
 * Shared click listener; {@link #kind} tells which owner in {@link #target} it was created for:
 * 0 exit "yes", 1 to 6 a list screen's snackbar "refresh", 7 the lesson's start card, 8 the
 * previous alert.
 */
public final class ExitConfirmListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((ExitActivity) target).finishAffinity();
                return;
            case 1:
                ((FactsActivity) target).loadFacts();
                return;
            case 2:
                ((SubcategoryActivity) target).loadSubcategories();
                return;
            case 3:
                ((GalleryActivity) target).loadGallery();
                return;
            case 4:
                ((MiniLessonsContentActivity) target).loadContent();
                return;
            case 5:
                ((MiniLessonsActivity) target).loadLessons();
                return;
            case 6:
                ((QuestionsActivity) target).loadQuestions();
                return;
            case 7:
                ((LessonPagerAdapter) target).pager.setCurrentItem(1);
                return;
            default:
                {
                    AlertActivity activity = (AlertActivity) target;
                    // Example: from offset 3 this opens offset 2, the mirror of the plus one in
                    // ExitCancelListener.
                    ExitCancelListener.openAlert(activity, activity.offset - 1);
                }
        }
    }

    public ExitConfirmListener(ExitActivity activity) {
        kind = 0;
        target = activity;
    }

    public ExitConfirmListener(FactsActivity activity) {
        kind = 1;
        target = activity;
    }

    public ExitConfirmListener(SubcategoryActivity activity) {
        kind = 2;
        target = activity;
    }

    public ExitConfirmListener(GalleryActivity activity) {
        kind = 3;
        target = activity;
    }

    public ExitConfirmListener(MiniLessonsContentActivity activity) {
        kind = 4;
        target = activity;
    }

    public ExitConfirmListener(MiniLessonsActivity activity) {
        kind = 5;
        target = activity;
    }

    public ExitConfirmListener(QuestionsActivity activity) {
        kind = 6;
        target = activity;
    }

    public ExitConfirmListener(LessonPagerAdapter adapter) {
        kind = 7;
        target = adapter;
    }

    public ExitConfirmListener(AlertActivity activity) {
        kind = 8;
        target = activity;
    }
}
