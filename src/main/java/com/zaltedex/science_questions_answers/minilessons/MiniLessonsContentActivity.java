/*
 * Shows one mini-lesson as a swipeable ViewPager: an intro page, one page per content item, and a
 * final quiz prompt page, with optional text-to-speech for each page. onCreate reads the lesson's
 * cached JSON from preferences, builds the pager from it when present, then calls loadContent to
 * fetch fresh data through Retrofit into a UiCallback observer. PageChangeListener sets speechText
 * for the selected page and asks AppHelper for a TextToSpeech instance, which is stopped and shut
 * down on page change, pause, destroy and exit. An interstitial ad is loaded at start and, once
 * loaded, is shown on back or up instead of finishing directly.
 */
package com.zaltedex.science_questions_answers.minilessons;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import app.core.AppHelper;
import app.core.ExitConfirmListener;
import core.LessonDataListToken;
import app.input.UiCallback;
import app.lesson.LessonContent;
import app.lesson.LessonData;
import app.lesson.LessonDataCallback;
import app.lesson.LessonDataViewModel;
import app.lesson.LessonPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;

import network.RetrofitClient;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MiniLessonsContentActivity extends AppCompatActivity {

    public AppHelper sessionHelper;
    public LinearLayout noContentBox;
    public ViewPager viewPager;
    public Menu optionsMenu;
    public FrameLayout adContainer;
    public int startPosition;
    public TabLayout tabLayout;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails; back and
     * up navigation branch on this.
     */
    public InterstitialAd interstitialAd;
    /**
     * Denominator of the page-number title that PageChangeListener shows.
     */
    public int pageCount = 0;
    public int currentPage;
    public TextToSpeech textToSpeech;
    /**
     * Text read aloud for the current page; built in onPageSelected or updateSpeechText before it
     * is passed to AppHelper.
     */
    public String speechText;
    public static final int DEFAULT_INDEX = 0;
    public int lessonId;
    /**
     * Cached lesson data: entry 0 holds the themes used for the intro page and the question count,
     * and entry 1 holds the content items that become pages.
     */
    public List<LessonData> themes;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_pages);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sessionHelper = new AppHelper(MiniLessonsContentActivity.this);
        // The "position" extra selects both the starting page and, in updateSpeechText, which
        // theme's title and description is read on the intro page.
        startPosition = getIntent().getIntExtra("position", 0);
        // Defaults to lesson 1 when the extra is absent; the id keys both the cache and the
        // content request.
        lessonId = getIntent().getIntExtra("minilessonid", 1);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.ad_view_container);
        sessionHelper.loadBannerAd(MiniLessonsContentActivity.this, adContainer, getResources().getString(R.string.ad_unit_id2));

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        InterstitialAd.load(MiniLessonsContentActivity.this, getString(R.string.int_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The full-screen callback is attached as soon as the ad arrives, before
                        // any back or up press can show it.
                        MiniLessonsContentActivity.this.interstitialAd = interstitialAd;
                        MiniLessonsContentActivity.this.interstitialAd
                                .setFullScreenContentCallback(new MiniLessonsContentAdCallback(MiniLessonsContentActivity.this));


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes back and up fall through to
                        // stopSpeechAndFinish.
                        interstitialAd = null;
                    }
                });


        Date dt = new Date();
        long time = dt.getTime();
        // Start time is stored as epoch milliseconds in string form, because savePref takes a
        // string.
        this.sessionHelper.savePref("timestart_ms", time + "");


        final AppBarLayout appBarLayout = findViewById(R.id.toolbarbox);
        tabLayout = findViewById(R.id.sliding_tabs);

        LinearLayout bottomview = findViewById(R.id.bottomview);
        bottomview.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        this.viewPager = findViewById(R.id.viewpager);

        noContentBox = findViewById(R.id.nocontent);
        noContentBox.setVisibility(View.GONE);

        // Lesson content cached in the app's preferences under a per-lesson key
        String prefsKey = "minilessons" + lessonId + 36;
        SharedPreferences sharedPreferences = AppHelper.context.getSharedPreferences(
                AppHelper.context.getResources().getString(R.string.app_name) + "_prefs", MODE_PRIVATE);
        // prefsKey is built from left to right as text, so lessonId 5 gives "minilessons536"; a
        // missing entry gives null, which skips the pager setup below.
        List<LessonData> contentData = new Gson().fromJson(sharedPreferences.getString(prefsKey, null), new LessonDataListToken(sessionHelper).getType());

        this.themes = contentData;
        if (contentData !=null){

        // The question count is parsed from the first theme of entry 0; it is stored as a string,
        // so a non-numeric value throws NumberFormatException here.
        int count = Integer.parseInt(contentData.get(0).getThemes().get(0).getQuestionCount());

        // The off-screen page limit is set to the number of cached entries, not to the number of
        // pages.
        viewPager.setOffscreenPageLimit(contentData.size());

        // Pages are built only when entry 1 has at least one content item; an empty list leaves
        // the pager without an adapter.
        if (contentData.get(1).getContents() != null && contentData.get(1).getContents().size() > 0) {
            setupPager(contentData, contentData.get(1).getContents(), count);
        }

        }
        loadContent();
        // Runs whether or not an adapter was set above.
        viewPager.setCurrentItem(startPosition);
        viewPager.setClipToPadding(false);
        // Side padding, with clipToPadding off and a negative page margin, lets the edges of
        // neighbouring pages show.
        viewPager.setPadding(40, 0, 40, 0);
        viewPager.setPageMargin(-20);
        PageChangeListener pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Asks the framework to rebuild the menu, which runs onCreateOptionsMenu and stores the
        // menu in optionsMenu.
        invalidateOptionsMenu();

    }

    public void loadContent() {

        // The offline warning appears only when nothing was cached; offline with a cache, the
        // request is still attempted.
        if (!sessionHelper.isNetworkAvailable() && this.themes == null) {

            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.main), getResources().getString(R.string.internet_connect), Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getResources().getString(R.string.refresh), new ExitConfirmListener(MiniLessonsContentActivity.this));
            snackbar.show();
        } else {

            LessonDataViewModel viewModel = new LessonDataViewModel();

            if (viewModel.data == null) {
                viewModel.data = new MutableLiveData<>();
                // Content is requested by lessonId alone, unlike the theme list, which sends the
                // encoded email.
                RetrofitClient.getClient().create(ApiInterface.class).getMiniLessonsThemeContentData(this.lessonId).enqueue(new LessonDataCallback(viewModel));
            }

            // Tied to this activity's lifecycle, so results are delivered only while it is
            // started.
            viewModel.data.observe(this, new UiCallback(MiniLessonsContentActivity.this));


        }
    }


    public final void setupPager(List<LessonData> resultLessons, ArrayList<LessonContent> lessons, int questionCount) {
        for (int position = DEFAULT_INDEX; position < lessons.size(); position = position + 1) {
            // Each pass installs a new LessonPagerAdapter built from the whole resultLessons list,
            // so the adapter set last stays on the pager; the lessons list only sets how many
            // passes run.
            viewPager.setAdapter(new LessonPagerAdapter(MiniLessonsContentActivity.this, resultLessons, viewPager, questionCount));
        }
    }

    @Override
    public void onBackPressed() {

        // With an ad loaded, the ad is shown and this method does not finish the activity itself;
        // otherwise speech is stopped and the activity finished before the dispatcher runs.
        if (this.interstitialAd != null) {

            interstitialAd.show(MiniLessonsContentActivity.this);
        } else {
            stopSpeechAndFinish();
        }
        getOnBackPressedDispatcher().onBackPressed();

    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // app icon in action bar clicked

                if (this.interstitialAd != null) {

                    interstitialAd.show(MiniLessonsContentActivity.this);

                } else {
                    stopSpeechAndFinish();
                }

                return true;
            case R.id.voicecontrol:
                this.sessionHelper.toggleVoiceStatus();
                // Toggling first means updateVoiceMenuItem sees the new voice status; the returned
                // instance is stored both in this activity and in AppHelper.tts.
                this.textToSpeech = this.sessionHelper.tts = this.sessionHelper.updateVoiceMenuItem(this.speechText, item);
                return true;
            case R.id.noti:
                // Consumed with no action; the item is hidden in onCreateOptionsMenu anyway.
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }


    public void speakCurrentPage(MenuItem item) {

        // Replaces the field with the instance AppHelper returns for this text and menu item, so
        // later stop and shutdown calls act on that instance.
        this.textToSpeech = this.sessionHelper.updateVoiceMenuItem(speechText, item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_only_menu, menu);
        menu.findItem(R.id.noti).setVisible(false);
        this.optionsMenu = menu;
        return true;
    }

    @Override
    public void onDestroy() {


        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        super.onDestroy();
    }


    @Override
    public void onPause() {

        if (textToSpeech != null) {
            textToSpeech.stop();
            // Shutting down on pause, and not only on destroy, stops speech when the screen leaves
            // the foreground; a new instance comes only from a later page change or voice toggle.
            textToSpeech.shutdown();
        }

        super.onPause();
    }

    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

        public PageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;

            if (MiniLessonsContentActivity.this.optionsMenu.findItem(R.id.pagenum) != null) {
                MenuItem pageNumberMenuItem = optionsMenu.findItem(R.id.pagenum);

                pageNumberMenuItem.setVisible(true);
                // Page 0 gets an empty title; page 2, for example, shows "3/" followed by
                // pageCount.
                pageNumberMenuItem.setTitle(
                        currentPage > 0 ? (currentPage + 1) + "/" + pageCount : ""
                );
            }
            if (textToSpeech != null) {
                // The previous engine is stopped and shut down before the new page's text is
                // spoken, so two pages never speak at once.
                textToSpeech.stop();
                textToSpeech.shutdown();
            }
            // Page 0 is the intro, pages 1 to n map to content item position - 1, and page n + 1
            // is the quiz prompt; with 4 items, page 3 reads item 2 and page 5 reads the quiz
            // text.
            if (position == DEFAULT_INDEX) {

                updateSpeechText();
            } else if (position <= themes.get(1).getContents().size()) {

                speechText = themes.get(1).getContents().get(position - 1).getTitle()
                        + ". " +
                        themes.get(1).getContents().get(position - 1).getDescription();
                speakCurrentPage(optionsMenu.findItem(R.id.voicecontrol));
            } else if (position == themes.get(1).getContents().size() + 1) {
                speechText = getString(R.string.test_your_knowledge) +
                        " " +
                        getString(R.string.test_detail)
                        +
                        " " +
                        getString(R.string.start_now);
                speakCurrentPage(optionsMenu.findItem(R.id.voicecontrol));
            }

        }

    }

    public void updateSpeechText() {

        // With no menu there is no voice item to pass along, so nothing is spoken.
        if (this.optionsMenu != null) {
            // Reads the theme at startPosition, the one chosen by the launching intent's position,
            // not the current page.
            this.speechText = this.themes.get(0).getThemes().get(this.startPosition).getTitle()
                    + ". " +
                    this.themes.get(0).getThemes().get(this.startPosition).getDescription();
            speakCurrentPage(this.optionsMenu.findItem(R.id.voicecontrol));
        }

    }

    public void stopSpeechAndFinish() {
        // Speech is shut down before finishing so the engine does not keep talking after the
        // activity closes.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        finish();
    }


}
