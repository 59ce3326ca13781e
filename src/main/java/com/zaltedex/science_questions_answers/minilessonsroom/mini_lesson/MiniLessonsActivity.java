/*
 * Shows the mini lessons in a two-column grid. The lessons are loaded from the app database on a
 * background executor, and a filled adapter is swapped in on the UI thread. A progress bar is
 * shown during the load, and a no-data box appears when the query returns nothing. Back and the up
 * button both restart the category screen in a cleared task. onCreate also starts the review
 * request, and its outcome is handed to ReviewCompleteListener.
 */
package com.zaltedex.science_questions_answers.minilessonsroom.mini_lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.subcategoryroom.CategoryActivity;
import com.google.android.play.core.assetpacks.g_2;

import inappreview.ReviewCompleteListener;

import helpers.AppPrefs;

import logging.Logger;

import executors.AppExecutors;

import lessons.Lesson;
import lessons.LessonAdapter;

import p7.h_2;
import p7.k_2;

import decoration.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.List;

public class MiniLessonsActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;
    public RecyclerView recyclerView;
    /**
     * Starts empty so the adapter built in onCreate has a list before the query runs; the
     * background task later replaces this reference with the query result.
     */
    public List<Lesson> lessons = new ArrayList<>();
    public LessonAdapter adapter;
    public AppPrefs helper;
    public ProgressBar progressBar;
    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        // Shows the interstitial before leaving. super is not called, so this screen closes only
        // through the cleared-task start below, not through the default finish.
        AdManager.showInterstitial();

        Intent i = new Intent(MiniLessonsActivity.this, CategoryActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included, so pressing back on the category screen does not return here.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageslist);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.d_lessons));
        }

        helper = new AppPrefs(this);

        Bundle extras = getIntent().getExtras();
        if (getIntent().hasExtra("position")) {
            extras.getInt("position");
        }

        //banner ads -------------------------------------------------
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        helper.loadBanner(this, adContainer, getResources().getString(R.string.ad_unit_id));

        LinearLayout noOrderBox = findViewById(R.id.nodatabox);
        noOrderBox.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);


        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // Two columns, with ItemOffsetDecoration adding the item_offset spacing around each cell.
        recyclerView.setLayoutManager (new GridLayoutManager (this,2));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Attached while the list is still empty so the RecyclerView has an adapter before data
        // arrives; the load callback replaces it.
        adapter = new LessonAdapter(this,lessons);
        recyclerView.setAdapter(adapter);

        // Request the in-app review flow
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context context = applicationContext == null ? this : applicationContext;
        com.google.android.play.core.review.b_2 manager = new com.google.android.play.core.review.b_2(new com.google.android.play.core.review.e_2(context));
        com.google.android.play.core.review.e_2 reviewService = manager.a;
        Logger logger = com.google.android.play.core.review.e_2.c;
        logger.info("requestInAppReview (%s)", reviewService.b);
        k_2 request;
        // Both branches set request, so the listener attached below always has a task to wait on;
        // in the null branch that task already holds an error object.
        if (reviewService.a == null) {
            logger.error("Play Store app is either not installed or not the official version");
            com.google.android.play.core.assetpacks.a_2 error = new com.google.android.play.core.assetpacks.a_2(-1, 1);
            request = new k_2<>();
            request.d(error);
        } else {
            h_2 source = new h_2<>();
            reviewService.a.b(new g_2(reviewService, source, source), source);
            request = source.a;
        }
        request.a(new ReviewCompleteListener(this, manager));

        //load data
        progressBar.setVisibility(View.VISIBLE);
        // The query runs off the main thread and assigns lessons there. The list is read again
        // only inside the runOnUiThread callback, which is posted after the assignment.
        AppExecutors.getInstance().executor.execute(new Runnable() {
            public void run() {
                AppDatabase db = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase();

                lessons=db.allLessons();

                MiniLessonsActivity.this.runOnUiThread(() -> {
                    //hide progress bar
                    progressBar.setVisibility(View.GONE);
                    LinearLayout noOrderBox =findViewById(R.id.nodatabox);

                    // An empty result keeps the initial adapter and shows the no-data box instead.
                    if(lessons.size()>0)
                    {
                        // A new adapter is built around the returned list because the adapter from
                        // onCreate still holds the earlier empty list.
                        adapter = new LessonAdapter(MiniLessonsActivity.this, lessons);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        //hide no order box
                        noOrderBox.setVisibility(View.GONE);
                    } else {
                        //show no order box
                        noOrderBox.setVisibility(View.VISIBLE);
                    }
                });
            }});
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // Same task-clearing restart of the category screen as back, but without the
                // interstitial.
                Intent i = new Intent(MiniLessonsActivity.this, CategoryActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_alert, menu);
        return true;
    }
}
