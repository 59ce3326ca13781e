/*
 * Runs a mini lesson's multiple-choice test as pager pages and reads each question and its four
 * options aloud. onCreate reads the lesson id, title and start index from the intent, then queries
 * the test questions on a background executor. The UI-thread callback builds a blank answer list
 * and the pager, or finishes the screen when no questions come back. The page listener updates a
 * counter in the saved action menu and speaks either the current question or, on the page after
 * the last question, the submit prompt. Back, up, pause and destroy each stop and shut down the
 * current speech engine.
 */
package com.zaltedex.science_questions_answers.minilessonsroom.mini_lesson;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zaltedex.science_questions_answers.R;

import executors.AppExecutors;

import helpers.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lessons.Question;
import lessons.QuestionItem;

public class MiniLessonsQuestionsActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;
    public ViewPager viewPager;
    public int currentPage;
    public int pageCount = 0;
    public AppPrefs helper;
    public List<QuestionItem> items = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public int position;
    public int minilessonId;
    public String testTitle;
    public TextToSpeech tts;
    public String speechText;
    /**
     * One entry per question, handed to PageAdapter together with the questions.
     */
    public ArrayList<String> answerList;
    /**
     * Saved by onCreateOptionsMenu; the load callback speaks only once it is set.
     */
    public Menu menu;
    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        // Unlike the up button, back also shows an interstitial before finishing.
        AdManager.showInterstitial();

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_pages);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        helper = new AppPrefs(this);
        position = getIntent().getIntExtra("position", START_INDEX);
        // The lesson id defaults to 1; the title extra has no default.
        minilessonId = getIntent().getIntExtra("minilessonid", 1);
        testTitle = getIntent().getStringExtra("minilessontesttitle");

        LinearLayout navbox = findViewById(R.id.bottomview);
        // The bottom bar stays hidden for the whole test.
        navbox.setVisibility(View.GONE);

        //banner ads -------------------------------------------------
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        helper.loadBanner(this, adContainer, getResources().getString(R.string.ad_unit_id));

        // Get the support action bar, enable the up button and set the title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(testTitle);
        }

        AppExecutors.getInstance().executor.execute(new Runnable() {
            public void run() {
                AppDatabase db = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase();

                // Assigned on the executor thread and read only in the UI callback posted after
                // the assignment.
                questions=db.minilessontestquestion(minilessonId);

                MiniLessonsQuestionsActivity.this.runOnUiThread(() -> {
                    // A screen left before the query returned is not filled, so no speech engine
                    // is made after onDestroy, where nothing would shut it down.
                    if (isDestroyed()) {
                        return;
                    }
                    if(questions.size()>0)
                    {
                        // An empty title keeps the one set in onCreate.
                        if (!testTitle.equals("")) {
                            Objects.requireNonNull(getSupportActionBar()).setTitle(testTitle);
                        }


                        // Built fresh with one empty string per question, so every question index
                        // has an entry; 5 questions give five empty entries.
                        answerList = new ArrayList<>();
                        for (int i = 0; i < questions.size(); i++) {
                            answerList.add("");
                        }


                        pageCount = questions.size();

                        // Set up the ViewPager with the sections adapter.
                        viewPager = (ViewPager) findViewById(R.id.viewpager);
                        // The listener is added before the adapter, so it is already in place for
                        // the first swipe.
                        viewPager.addOnPageChangeListener(new PageChangeListener());
                        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), questions, answerList, testTitle, minilessonId);
                        viewPager.setAdapter(pageAdapter);

                        //for speech
                        speechText = helper.cleanText(questions.get(position).getQuestion())
                                + ".   A: " + helper.cleanText(questions.get(position).getOptionA())
                                + ".   B: " + helper.cleanText(questions.get(position).getOptionB())
                                + ".   C: " + helper.cleanText(questions.get(position).getOptionC())
                                + ".   D: " + helper.cleanText(questions.get(position).getOptionD()) + ". ";
                        // The start page text is built from the position extra, which must be
                        // below the question count. It is spoken now only if the menu already
                        // exists; otherwise it waits for a voice tap or a page change.
                        if (menu != null) {
                            MenuItem item = menu.findItem(R.id.voicecontrol);

                            tts = helper.speak(speechText, item);
                        }
                    } else {
                        // With no questions there is nothing to show, so the screen closes.
                        finish();
                    }
                });
            }});


        //refresh action menu
        invalidateOptionsMenu();

    }

    /**
     * Keeps the counter, the speech engine and the spoken text in step with the page shown.
     */
    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;

            MenuItem item = menu.findItem(R.id.pagenum);
            item.setVisible(true);
            int num = currentPage + 1;
            // The counter's total is the question count plus one for the submit page: with 5
            // questions the first page shows 1/6 and the submit page shows 6/6.
            int last = pageCount + 1;
            item.setTitle(num + "/" + last);

            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }

            // Indexes below the question count are questions. The index equal to the count is the
            // submit page, which is read as the submit title followed by its detail.
            if (position < questions.size()) {

                if (questions != null && questions.size() > 0) {
                    speechText = helper.cleanText(questions.get(position).getQuestion())
                            + ".   A: " + helper.cleanText(questions.get(position).getOptionA())
                            + ".   B: " + helper.cleanText(questions.get(position).getOptionB())
                            + ".   C: " + helper.cleanText(questions.get(position).getOptionC())
                            + ".   D: " + helper.cleanText(questions.get(position).getOptionD()) + ". ";

                    MenuItem item2 = menu.findItem(R.id.voicecontrol);

                    tts = helper.speak(speechText, item2);
                }

            } else if (position == questions.size()) {
                speechText = getString(R.string.submit_test) + ". "
                        + getString(R.string.submit_test_detail);

                MenuItem item2 = menu.findItem(R.id.voicecontrol);

                tts = helper.speak(speechText, item2);
            }
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            case R.id.voicecontrol:

                helper.stopSpeech();
                // After helper.stopSpeech, the new engine is kept both in this field, which the
                // lifecycle methods shut down, and in helper.tts.
                tts = helper.tts = helper.speak(speechText, item);
                return true;
            case R.id.submit:

                return true;
            case android.R.id.home:

                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                }

                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_submit, menu);

        // The rule and submit items start hidden; tapping submit is consumed with no action.
        menu.findItem(R.id.testrule).setVisible(false);
        menu.findItem(R.id.submit).setVisible(false);

        // Store the menu to the menu variable
        this.menu = menu;

        return true;
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Leaving the foreground silences speech, which restarts only on the next page change or
        // voice tap.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onPause();
    }
}
