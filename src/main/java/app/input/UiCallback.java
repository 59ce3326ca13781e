package app.input;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import analytics.EventRelay;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsContentActivity;
import com.zaltedex.science_questions_answers.questions.QuestionsActivity;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;
import com.google.android.material.snackbar.Snackbar;

import app.core.AppHelper;

import deferred.Deferred;
import deferred.Provider;

import events.EventListener;

import facts.Fact;
import facts.FactAdapter;

import guard.SyncGuard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import json.JsonConverter;

import app.lesson.EmptyClickListener;
import app.lesson.LessonAdapter;
import app.lesson.LessonCategory;
import app.lesson.LessonData;

import model.DeliveryContext;

import persistence.InitListener;
import persistence.StoreOperation;

import questions.Question;
import app.questions.QuestionAdapter;

import scheduling.ContextScheduler;

import subcategories.Item;
import subcategories.SubcategoryAdapter;

import tasks.Task;
import tasks.TaskCallback;

import tracking.Tracker;

import viewcompat.ContentPayload;
import viewcompat.ViewContent;

/**
 * Shared callback; {@link #kind} tells which owner in {@link #target} it was created for.
 */
public final class UiCallback implements QuizQuestion, Observer, SyncGuard.Section, InitListener.Callback,
        InitListener.Listener, EventListener, Deferred.Handler, TaskCallback {
    /**
     * The kind values are 0 view, 1 facts, 2 mini lessons, 3 lesson content, 4 questions, 5
     * subcategory, 6 store operation, 7 scheduler, 9 map, 10 relay, 11 name and 12 latch. Each
     * method casts target without checking kind, so calling the wrong one throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Reads from the cursor's current position to the end and does not close it. Always returns
     * null; results go into the target map.
     */
    @Override
    public Object hashIndex(Object o) {
        Map map = (Map) target;
        Cursor cursor = (Cursor) o;
        // Groups the rows' entries by the id in the first column.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            // The first row for an id creates its set, and later rows with the same id add to it.
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new InitListener.Entry(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        ((EventRelay) target).listener.onEvent(name, params);
    }

    @Override
    public Object getResult() {
        // Only kind 6 runs the store operation. Every other kind is treated as a scheduler.
        switch (kind) {
            case 6:
                return ((StoreOperation) target).execute();
            default:
                {
                    ContextScheduler scheduler = (ContextScheduler) target;
                    for (DeliveryContext context : scheduler.store.loadContexts()) {
                        // Every loaded context is scheduled with the value 1 and nothing is
                        // returned.
                        scheduler.scheduler.schedule(context, 1);
                    }
                    return null;
                }
        }
    }

    /**
     * Starts a transaction and returns null. Nothing here ends it, so the caller must mark it
     * successful and end it on the same database.
     */
    @Override
    public Object produce() {
        SQLiteDatabase db = (SQLiteDatabase) target;
        db.beginTransaction();
        return null;
    }

    /**
     * The tracker is fetched from the provider on each call, and the stored name is tracked.
     */
    @Override
    public void handle(Provider provider) {
        String name = (String) target;
        ((Tracker) provider.get()).track(name);
    }

    @Override
    public void onChanged(Object o) {
        // Kinds 1 to 4 have their own cases. Any other kind, not just 5, is handled as the
        // subcategory screen.
        switch (kind) {
            case 1:
                {
                    FactsActivity activity = (FactsActivity) target;
                    List list = (List) o;
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    activity.progressBar.setVisibility(0);
                    Context context = AppHelper.context;
                    StringBuilder builder = new StringBuilder();
                    // The list is saved before the views change, even when it is null or empty.
                    PrefsWriter.saveList(list, context.getSharedPreferences(
                            PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder, "_prefs"), 0)
                            .edit(), "facts36");
                    // On a null or empty list the progress bar stays visible and the list view is
                    // hidden.
                    if (list != null && list.size() >= 1) {
                        activity.progressBar.setVisibility(8);
                        activity.recyclerView.setVisibility(0);
                        List<Fact> current = activity.facts;
                        // The first non-empty result creates the adapter. Later results replace
                        // the activity's list contents in place.
                        if (current == null) {
                            activity.adapter = new FactAdapter(activity, list);
                            activity.adapter.g(true);
                            activity.recyclerView.setAdapter(activity.adapter);
                        } else {
                            current.clear();
                            activity.facts.addAll(list);
                            activity.adapter.a.b();
                        }
                    } else {
                        activity.recyclerView.setVisibility(8);
                    }
                    return;
                }
            case 2:
                {
                    MiniLessonsActivity activity = (MiniLessonsActivity) target;
                    List list = (List) o;
                    // A null list shows the no-data box but does not return. Saving and adapter
                    // creation still run with it.
                    if (list == null) {
                        activity.noDataBox.setVisibility(0);
                    }
                    PrefsWriter.saveList(list, AppHelper.context.getSharedPreferences(
                            AppHelper.context.getResources().getString(R.string.app_name) + "_prefs", 0).edit(),
                            "MiniLessonsDataSaved");
                    activity.progressBar.setVisibility(8);
                    LessonAdapter adapter = new LessonAdapter(activity, list);
                    activity.lessonRecyclerView.setAdapter(adapter);
                    activity.lessonRecyclerView.e0(activity.position);
                    return;
                }
            case 3:
                {
                    MiniLessonsContentActivity activity = (MiniLessonsContentActivity) target;
                    List list = (List) o;
                    // Expects at least two elements. Index 0 holds the categories, and index 1
                    // holds the page items.
                    if (list != null) {
                        activity.themes = list;
                        // The first category's number must parse as an int, or this throws
                        // NumberFormatException.
                        int number = Integer.parseInt(
                                ((LessonCategory) ((LessonData) list.get(0)).getCategories().get(0)).getNumber());
                        int pages = ((LessonData) list.get(1)).getItems().size();
                        activity.pageCount = pages;
                        // With 5 items, a positive number gives 7 pages and zero or less gives 6.
                        if (number > 0) {
                            pages += 2;
                        } else {
                            pages++;
                        }
                        activity.pageCount = pages;
                        // Runs after pageCount has its final value.
                        activity.updateSpeechText();
                        activity.viewPager.setOffscreenPageLimit(list.size());
                        ActionBar bar = activity.getSupportActionBar();
                        // Throws if the activity has no action bar.
                        Objects.requireNonNull(bar);
                        bar.o(((LessonCategory) ((LessonData) list.get(0)).getCategories().get(0)).getTitle());
                        ArrayList<LessonCategory> categories = ((LessonData) list.get(0)).getCategories();
                        // The categories and the whole list are stored under separate keys built
                        // from the lesson id.
                        String themeKey = androidx.activity.result.a_2.a("minilessonstheme_").append(activity.lessonId)
                                .append("_").append(36).toString();
                        Context context = AppHelper.context;
                        StringBuilder builder = new StringBuilder();
                        SharedPreferences.Editor editor = context.getSharedPreferences(
                                PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder,
                                        "_prefs"), 0).edit();
                        editor.putString(themeKey, new JsonConverter().toJson(categories));
                        editor.apply();
                        String lessonKey = androidx.activity.result.a_2.a("minilessons").append(activity.lessonId)
                                .append(36).toString();
                        Context context2 = AppHelper.context;
                        StringBuilder builder2 = new StringBuilder();
                        SharedPreferences.Editor editor2 = context2.getSharedPreferences(
                                PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder2,
                                        "_prefs"), 0).edit();
                        editor2.putString(lessonKey, new JsonConverter().toJson(list));
                        editor2.apply();
                        // No items means no pager. The empty box and a message are shown instead.
                        if (((LessonData) list.get(1)).getItems().size() > 0) {
                            activity.setupPager(list, ((LessonData) list.get(1)).getItems(), number);
                        } else {
                            activity.noContentBox.setVisibility(0);
                            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                    "Content will be Added Soon.", 0);
                            snackbar.setAction("CLOSE", EmptyClickListener.INSTANCE);
                            snackbar.l(activity.getResources().getColor(android.R.color.holo_red_light));
                            snackbar.m();
                        }
                    }
                    return;
                }
            case 4:
                {
                    QuestionsActivity activity = (QuestionsActivity) target;
                    List list = (List) o;
                    activity.progressBar.setVisibility(0);
                    // The key includes the category id, so each category is cached separately.
                    String key = androidx.activity.result.a_2.a("questions").append(activity.categoryId)
                            .append("_").append(36).toString();
                    Context context = AppHelper.context;
                    StringBuilder builder = new StringBuilder();
                    PrefsWriter.saveList(list, context.getSharedPreferences(
                            PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder, "_prefs"), 0)
                            .edit(), key);
                    if (list != null && list.size() >= 1) {
                        activity.progressBar.setVisibility(8);
                        activity.recyclerView.setVisibility(0);
                        List<Question> current = activity.questions;
                        if (current == null) {
                            activity.questionAdapter = new QuestionAdapter(activity, list);
                            activity.questionAdapter.g(true);
                            activity.recyclerView.setAdapter(activity.questionAdapter);
                        } else {
                            current.clear();
                            activity.questions.addAll(list);
                            activity.questionAdapter.a.b();
                        }
                    } else {
                        activity.recyclerView.setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    SubcategoryActivity activity = (SubcategoryActivity) target;
                    List list = (List) o;
                    activity.progressBar.setVisibility(0);
                    Context context = AppHelper.context;
                    StringBuilder builder = new StringBuilder();
                    PrefsWriter.saveList(list, context.getSharedPreferences(
                            PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, builder, "_prefs"), 0)
                            .edit(), "subcategory36");
                    if (list != null && list.size() >= 1) {
                        activity.progressBar.setVisibility(8);
                        activity.recyclerView.setVisibility(0);
                        List<Item> current = activity.subcategories;
                        if (current == null) {
                            activity.subcategoryAdapter = new SubcategoryAdapter(activity, list);
                            activity.subcategoryAdapter.g(true);
                            activity.recyclerView.setAdapter(activity.subcategoryAdapter);
                        } else {
                            current.clear();
                            activity.subcategories.addAll(list);
                            activity.subcategoryAdapter.a.b();
                        }
                    } else {
                        activity.recyclerView.setVisibility(8);
                    }
                    return;
                }
        }
    }

    /**
     * Releases one count. A thread waiting on the latch proceeds once every count is released.
     */
    @Override
    public Object onComplete(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
        return null;
    }

    /**
     * Passes content committed by an input method to the target view. Returns true only when
     * ViewContent.receive returns null.
     */
    public boolean invoke(InputContentInfoCompat info, int flags, Bundle opts) {
        View view = (View) target;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // Flag 1 asks for read permission on the content URI before it is passed on.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                info.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            InputContentInfo contentInfo = (InputContentInfo) info.impl.getInputContentInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The bundle is copied, so the caller's bundle is not changed by the extra added
                // below.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        ClipData data = new ClipData(info.impl.getDescription(), new ClipData.Item(info.impl.getContentUri()));
        ContentPayload.Builder builder;
        // API 31 and above use the platform-backed builder, and lower levels use the compat one.
        if (sdk >= 31) {
            builder = new ContentPayload.ApiBuilder(data, 2);
        } else {
            builder = new ContentPayload.CompatBuilder(data, 2);
        }
        builder.setLinkUri(info.impl.getLinkUri());
        builder.setExtras(opts);
        if (ViewContent.receive(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    public UiCallback(View view) {
        kind = 0;
        target = view;
    }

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

    public UiCallback(ContextScheduler scheduler) {
        kind = 7;
        target = scheduler;
    }

    public UiCallback(StoreOperation operation) {
        kind = 6;
        target = operation;
    }

    public UiCallback(EventRelay relay) {
        kind = 10;
        target = relay;
    }

    public UiCallback(String name) {
        kind = 11;
        target = name;
    }

    public UiCallback(Map map) {
        kind = 9;
        target = map;
    }

    public UiCallback(CountDownLatch latch) {
        kind = 12;
        target = latch;
    }
}
