/*
 * Acts as an androidx Observer for five screens. Each constructor fixes which screen it serves,
 * and onChanged branches on that choice. Every branch saves the delivered list as JSON in the
 * app's private preferences, named from app_name plus "_prefs", and then refreshes the screen's
 * views. Four branches share one pattern: show progress, save, then fill or reuse a RecyclerView
 * adapter, or hide the list. The lesson-content branch instead reads a two-element list to size
 * its pager and stores its themes and the whole list under keys built from the lesson id. When
 * that list is null, it shows a refresh snackbar.
 */
package app.input;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsContentActivity;
import com.zaltedex.science_questions_answers.questions.QuestionsActivity;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;
import com.google.android.material.snackbar.Snackbar;

import app.core.AppHelper;
import app.core.ExitConfirmListener;

import facts.Fact;
import facts.FactAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;

import app.lesson.EmptyClickListener;
import app.lesson.LessonAdapter;
import app.lesson.LessonCategory;
import app.lesson.LessonData;

import app.questions.Question;
import app.questions.QuestionAdapter;

import subcategories.Item;
import subcategories.SubcategoryAdapter;


/**
 * Shared callback; {@link #kind} tells which owner in {@link #target} it was created for.
 */
public final class UiCallback implements Observer {
    /**
     * The kind values are 1 facts, 2 mini lessons, 3 lesson content, 4 questions and 5
     * subcategory. onChanged casts target by kind.
     */
    public final int kind;
    /**
     * The screen this callback updates; its runtime type must match kind, or the cast in onChanged
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public void onChanged(Object o) {
        // Only the constructors set kind, so it is always 1 to 5, and default handles exactly 5.
        switch (kind) {
            case 1:
                {
                    FactsActivity activity = (FactsActivity) target;
                    List list = (List) o;
                    // Progress shows first and is hidden only when the list has items, so a null
                    // or empty list leaves the spinner visible with the list hidden.
                    activity.progressBar.setVisibility(View.VISIBLE);
                    Context context = AppHelper.context;
                    StringBuilder builder = new StringBuilder();
                    // The list is saved even when null or empty; Gson writes null as the string
                    // "null", which replaces any earlier cached facts.
                    PrefsWriter.saveList(list, context.getSharedPreferences(
                            PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder, "_prefs"), Context.MODE_PRIVATE)
                            .edit(), "facts36");
                    if (list != null && list.size() >= 1) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        List<Fact> current = activity.facts;
                        // With no facts list yet, the delivered list becomes the new adapter's
                        // data. Otherwise the existing list is emptied and refilled in place, so
                        // the current adapter keeps its reference and only needs notifying.
                        if (current == null) {
                            activity.adapter = new FactAdapter(activity, list);
                            activity.adapter.setHasStableIds(true);
                            activity.recyclerView.setAdapter(activity.adapter);
                        } else {
                            current.clear();
                            activity.facts.addAll(list);
                            activity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
            case 2:
                {
                    MiniLessonsActivity activity = (MiniLessonsActivity) target;
                    List list = (List) o;
                    // A null list only shows the no-data box; the save and adapter steps below
                    // still run with null.
                    if (list == null) {
                        activity.noDataBox.setVisibility(View.VISIBLE);
                    }
                    // This is the same file name PrefsNameBuilder yields from an empty builder,
                    // built here by direct concatenation.
                    PrefsWriter.saveList(list, AppHelper.context.getSharedPreferences(
                            AppHelper.context.getResources().getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE).edit(),
                            "MiniLessonsDataSaved");
                    activity.progressBar.setVisibility(View.GONE);
                    LessonAdapter adapter = new LessonAdapter(activity, list);
                    activity.lessonRecyclerView.setAdapter(adapter);
                    // Restores the scroll position kept in activity.position after the adapter is
                    // replaced.
                    activity.lessonRecyclerView.scrollToPosition(activity.position);
                    return;
                }
            case 3:
                {
                    MiniLessonsContentActivity activity = (MiniLessonsContentActivity) target;
                    List list = (List) o;
                    // Element 0 must hold the themes, whose first entry carries the question count
                    // as text, and element 1 the page contents; a shorter list throws
                    // IndexOutOfBoundsException.
                    if (list != null) {
                        activity.themes = list;
                        // parseInt throws NumberFormatException if the count string is not a whole
                        // number.
                        int number = Integer.parseInt(
                                ((LessonData) list.get(0)).getThemes().get(0).getQuestionCount());
                        int pages = ((LessonData) list.get(1)).getContents().size();
                        activity.pageCount = pages;
                        // One extra page is always added, plus a second when there are questions:
                        // with 5 content pages, a count of "3" gives 7 pages and "0" gives 6.
                        if (number > 0) {
                            pages += 2;
                        } else {
                            pages++;
                        }
                        activity.pageCount = pages;
                        // Runs after pageCount holds the final total rather than the raw content
                        // count set above.
                        activity.updateSpeechText();
                        // Uses the list's element count, not pageCount, as the offscreen limit.
                        activity.viewPager.setOffscreenPageLimit(list.size());
                        ActionBar bar = activity.getSupportActionBar();
                        // Throws NullPointerException if the activity has no support action bar.
                        Objects.requireNonNull(bar);
                        bar.setTitle(((LessonData) list.get(0)).getThemes().get(0).getTitle());
                        ArrayList<LessonCategory> categories = ((LessonData) list.get(0)).getThemes();
                        // For lessonId 12 this gives "minilessonstheme_12_36"; only element 0's
                        // themes are stored under it.
                        String themeKey = new StringBuilder("minilessonstheme_").append(activity.lessonId)
                                .append("_").append(36).toString();
                        Context context = AppHelper.context;
                        StringBuilder builder = new StringBuilder();
                        SharedPreferences.Editor editor = context.getSharedPreferences(
                                PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder,
                                        "_prefs"), Context.MODE_PRIVATE).edit();
                        editor.putString(themeKey, new Gson().toJson(categories));
                        editor.apply();
                        // No separator between id and suffix: lessonId 12 gives "minilessons1236",
                        // and the whole list is stored under it.
                        String lessonKey = new StringBuilder("minilessons").append(activity.lessonId)
                                .append(36).toString();
                        Context context2 = AppHelper.context;
                        StringBuilder builder2 = new StringBuilder();
                        SharedPreferences.Editor editor2 = context2.getSharedPreferences(
                                PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder2,
                                        "_prefs"), Context.MODE_PRIVATE).edit();
                        editor2.putString(lessonKey, new Gson().toJson(list));
                        editor2.apply();
                        // The pager is built only when element 1 has content; the parsed question
                        // count is passed along with the contents.
                        if (((LessonData) list.get(1)).getContents().size() > 0) {
                            activity.setupPager(list, ((LessonData) list.get(1)).getContents(), number);
                        } else {
                            activity.noContentBox.setVisibility(View.VISIBLE);
                            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                    "Content will be Added Soon.", Snackbar.LENGTH_LONG);
                            // Snackbar shows the CLOSE action only with a non-null listener; the
                            // shared empty one adds nothing beyond the snackbar's own dismissal on
                            // click.
                            snackbar.setAction("CLOSE", EmptyClickListener.INSTANCE);
                            snackbar.setActionTextColor(activity.getResources().getColor(android.R.color.holo_red_light));
                            snackbar.show();
                        }
                    } else {
                        // The request failed: the lesson's pages can be asked for again.
                        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.main),
                                activity.getString(R.string.internet_connect), Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(activity.getString(R.string.refresh), new ExitConfirmListener(activity));
                        snackbar.show();
                    }
                    return;
                }
            case 4:
                {
                    QuestionsActivity activity = (QuestionsActivity) target;
                    List list = (List) o;
                    // Same flow as the facts branch, but the cache key depends on the subcategory:
                    // subCatId 7 gives "questions7_36".
                    activity.progressBar.setVisibility(View.VISIBLE);
                    String key = new StringBuilder("questions").append(activity.subCatId)
                            .append("_").append(36).toString();
                    Context context = AppHelper.context;
                    StringBuilder builder = new StringBuilder();
                    PrefsWriter.saveList(list, context.getSharedPreferences(
                            PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder, "_prefs"), Context.MODE_PRIVATE)
                            .edit(), key);
                    if (list != null && list.size() >= 1) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        List<Question> current = activity.questions;
                        // Reuses the questions list in place when it exists, keeping the adapter's
                        // reference valid; otherwise a new adapter is built over the delivered
                        // list.
                        if (current == null) {
                            activity.questionAdapter = new QuestionAdapter(activity, list);
                            activity.questionAdapter.setHasStableIds(true);
                            activity.recyclerView.setAdapter(activity.questionAdapter);
                        } else {
                            current.clear();
                            activity.questions.addAll(list);
                            activity.questionAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The list is hidden while the progress bar shown above stays visible.
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
            default:
                {
                    // Subcategory screen, cached under the fixed key "subcategory36", so each
                    // delivered list overwrites the one cached before.
                    SubcategoryActivity activity = (SubcategoryActivity) target;
                    List list = (List) o;
                    activity.progressBar.setVisibility(View.VISIBLE);
                    Context context = AppHelper.context;
                    StringBuilder builder = new StringBuilder();
                    PrefsWriter.saveList(list, context.getSharedPreferences(
                            PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder, "_prefs"), Context.MODE_PRIVATE)
                            .edit(), "subcategory36");
                    if (list != null && list.size() >= 1) {
                        activity.progressBar.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        List<Item> current = activity.subcategories;
                        // Same reuse rule as the other list screens: refill subcategories in
                        // place, or build an adapter over the delivered list the first time.
                        if (current == null) {
                            activity.subcategoryAdapter = new SubcategoryAdapter(activity, list);
                            activity.subcategoryAdapter.setHasStableIds(true);
                            activity.recyclerView.setAdapter(activity.subcategoryAdapter);
                        } else {
                            current.clear();
                            activity.subcategories.addAll(list);
                            activity.subcategoryAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activity.recyclerView.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }

    /**
     * Each constructor pairs kind with the matching screen type, so kind and target agree for
     * every instance built through them.
     */
    public UiCallback(FactsActivity activity) {
        kind = 1;
        target = activity;
    }

    public UiCallback(MiniLessonsActivity activity) {
        kind = 2;
        target = activity;
    }

    public UiCallback(MiniLessonsContentActivity activity) {
        kind = 3;
        target = activity;
    }

    public UiCallback(QuestionsActivity activity) {
        kind = 4;
        target = activity;
    }

    public UiCallback(SubcategoryActivity activity) {
        kind = 5;
        target = activity;
    }
}
