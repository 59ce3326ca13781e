/*
 * Shows the mini-lesson themes in a two-column grid, first from a list cached as JSON in the app's
 * preferences and then from a fresh Retrofit request. onCreate fills the grid from the cache when
 * there is one and scrolls to the position passed in the intent. It then calls loadLessons, which
 * either warns about a missing connection or sends the request and hands the result to a
 * UiCallback observer. Both the back button and the toolbar's up arrow start CategoryActivity with
 * NEW_TASK and CLEAR_TASK, so the category screen becomes the root of a new task.
 */
package com.zaltedex.science_questions_answers.minilessons;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHelper;
import app.core.ExitConfirmListener;
import core.LessonThemeListToken;
import app.input.UiCallback;
import app.lesson.LessonAdapter;
import app.lesson.LessonTheme;
import app.lesson.ThemeCallback;
import app.lesson.ThemeViewModel;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;
import com.zaltedex.science_questions_answers.subcategory.CategoryActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import com.google.gson.Gson;

import network.RetrofitClient;

public class MiniLessonsActivity extends AppCompatActivity {
    public LinearLayout noDataBox;
    public RecyclerView lessonRecyclerView;
    public ProgressBar progressBar;
    public AppHelper sessionHelper;
    public FrameLayout adContainer;
    /**
     * Grid index to scroll to once the cached list is shown; it comes from the "position" intent
     * extra, otherwise INITIAL_POSITION.
     */
    public int position;
    public static final int INITIAL_POSITION = 0;
    /**
     * Themes decoded from the cache; stays null when nothing was cached, which loadLessons reads
     * as having nothing to show offline.
     */
    public List<LessonTheme> lessons = null;


    @Override
    public void onBackPressed() {
        // The dispatcher runs first, then the category screen is started as a fresh task, clearing
        // this activity and anything beneath it.
        getOnBackPressedDispatcher().onBackPressed();
        Intent categoryIntent = new Intent(MiniLessonsActivity.this, CategoryActivity.class);
        categoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        categoryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(categoryIntent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageslist);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.d_lessons));
        }

        sessionHelper = new AppHelper(MiniLessonsActivity.this);
        Bundle extras = getIntent().getExtras();

        position = INITIAL_POSITION;
        // Checked through hasExtra, so a missing extra leaves the default of 0 instead of reading
        // from extras.
        if (getIntent().hasExtra("position")) {
            position = extras.getInt("position");
        }

        adContainer = findViewById(R.id.ad_view_container);
        sessionHelper.loadBannerAd(MiniLessonsActivity.this, adContainer, getResources().getString(R.string.ad_unit_id));

        noDataBox = findViewById(R.id.nodatabox);
        noDataBox.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar2);

        lessonRecyclerView = findViewById(R.id.recyclerview);
        lessonRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(MiniLessonsActivity.this, 2);
        lessonRecyclerView.setLayoutManager(layoutManager);

        // Lesson list cached in the app's preferences by an earlier fetch
        SharedPreferences sharedPreferences = AppHelper.context.getSharedPreferences(
                AppHelper.context.getResources().getString(R.string.app_name) + "_prefs", MODE_PRIVATE);
        // getString returns null when the key is absent, and Gson then yields null, so lessons
        // stays null and the grid is left empty until the network result arrives.
        lessons = new Gson().fromJson(sharedPreferences.getString("MiniLessonsDataSaved", null), new LessonThemeListToken(sessionHelper).getType());
        if (lessons!=null) {
            progressBar.setVisibility(View.GONE);
            LessonAdapter themeAdapter = new LessonAdapter(MiniLessonsActivity.this, lessons);
            lessonRecyclerView.setAdapter(themeAdapter);
            // Scrolling happens only in the cached branch; with no cache this method sets no
            // adapter and does not scroll.
            lessonRecyclerView.scrollToPosition(this.position);
        }
        loadLessons();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {

            Intent categoryIntent = new Intent(MiniLessonsActivity.this, CategoryActivity.class);
            categoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            categoryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(categoryIntent);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    public void loadLessons() {

        // The offline warning is shown only when there is also no cached list; when offline with a
        // cache, the request path below is still taken.
        if (!sessionHelper.isNetworkAvailable() && this.lessons == null) {

            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.main), getResources().getString(R.string.internet_connect), Snackbar.LENGTH_INDEFINITE);
            // The snackbar stays until acted on, and its action is handled by ExitConfirmListener.
            snackbar.setAction(getResources().getString(R.string.refresh), new ExitConfirmListener(MiniLessonsActivity.this));
            snackbar.show();
        } else {

            ThemeViewModel viewModel = new ThemeViewModel();
            String encodedEmailData = "....**";
            String email = sessionHelper.getPref("email");
            try {
                // If the stored email is null, getBytes throws, the empty catch swallows the
                // exception, and the preset placeholder is sent instead of an encoded address.
                encodedEmailData = android.util.Base64.encodeToString(email.getBytes("UTF-8"), android.util.Base64.DEFAULT);
            } catch (Exception e) {
            }

            // The model is created just above, so the request is sent only when it has no LiveData
            // yet; ThemeCallback fills that LiveData when the response arrives.
            if (viewModel.data == null) {
                viewModel.data = new MutableLiveData<>();
                RetrofitClient.getClient().create(ApiInterface.class).getMiniLessonsData(encodedEmailData).enqueue(new ThemeCallback(viewModel));
            }

            // Observing with this activity as owner ties delivery to its lifecycle, so results
            // arrive only while it is started.
            viewModel.data.observe(this, new UiCallback(MiniLessonsActivity.this));


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated; returning true still lets an empty options menu be shown.
        getMenuInflater();
        return true;
    }


}
