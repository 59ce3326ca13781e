/*
 * Runs the quiz for one mini lesson: it reads the lesson's colour theme from shared preferences,
 * fetches the questions over Retrofit into a QuestionsViewModel, and shows them one per page in a
 * ViewPager above a banner ad. When the LiveData delivers a list, the observer saves it under a
 * per-lesson key, pads the shared "youranswer" list to one slot per question and sets the pager
 * adapter. Each page change updates the page counter in the options menu and reads the new
 * question aloud through text-to-speech. The speech engine is stopped and shut down on back, Up,
 * pause and destroy.
 */
package com.zaltedex.science_questions_answers.minilessons;

import android.content.Context;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.AppHelper;

import app.input.PrefsWriter;

import app.lesson.LessonCategory;
import app.lesson.LessonThemeListToken;
import app.lesson.Question;
import app.lesson.QuestionPagerAdapter;
import app.lesson.QuestionsCallback;
import app.lesson.QuestionsViewModel;

import com.google.gson.Gson;

import network.RetrofitClient;

public class MiniLessonsQuestionsActivity extends AppCompatActivity {

    public FrameLayout adContainer;
    public int startPosition;
    public int lessonId;
    /**
     * Zero-based index of the page last selected; only PageChangeListener sets it.
     */
    public int currentPage;
    /**
     * Stays 0 until the observer receives a list, then holds the question count used by the page
     * counter.
     */
    public int pageCount = 0;
    public ViewPager viewPager;
    /**
     * Replaced whenever updateVoiceMenuItem hands back an engine, so each stop and shutdown acts
     * on the one held at that moment.
     */
    public TextToSpeech tts;
    public AppHelper helper;
    /**
     * Last text built for speech; the voice toggle passes it to updateVoiceMenuItem so switching
     * voice on reads the current page.
     */
    public String spokenText;
    /**
     * Index-aligned with questions: entry i belongs to question i.
     */
    public ArrayList<String> userAnswers;
    /**
     * Null until onCreateOptionsMenu runs. speakQuestion checks for it, but PageChangeListener
     * reads it directly, so a page change needs the menu to exist first.
     */
    public Menu optionsMenu;
    public String testTitle;
    public List<Question> questions;
    public List<LessonCategory> themes;

    @Override
    public void onBackPressed() {
        // Speech is stopped before finishing so the engine does not keep reading after the screen
        // closes.
        super.onBackPressed();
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

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        helper = new AppHelper(this);
        // startPosition defaults to 0 and lessonId to 1 when the extras are missing; lessonId
        // builds the preference keys shared with the result and review screens.
        startPosition = getIntent().getIntExtra("position", 0);
        lessonId = getIntent().getIntExtra("minilessonid", 1);
        testTitle = getIntent().getStringExtra("minilessontesttitle");
        LinearLayout bottomview = (LinearLayout) findViewById(R.id.bottomview);
        bottomview.setVisibility(View.GONE);

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        String adunitid = getResources().getString(R.string.ad_unit_id);
        // The banner ad loads into the container at the bottom of the pager layout.
        helper.loadBannerAd(this, adContainer, adunitid);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(testTitle);
        }

        String myJson;
        // Stored lesson keys end with the fixed suffix 36
        StringBuilder themeName = new StringBuilder().append("minilessonstheme_").append(lessonId).append("_");
        String themeKey = themeName.append(36).toString();

        // For lessonId 5 themeKey is "minilessonstheme_5_36", the same key the result screen reads
        // its theme from.
        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE);
        myJson = prefs.getString(themeKey, null);
        Gson gson = new Gson();
        LessonThemeListToken themeListToken = new LessonThemeListToken(this);
        // With no stored value myJson is null, and Gson returns null for null JSON, so themes can
        // reach the adapter as null.
        themes = gson.fromJson(myJson, themeListToken.getType());
        final AppBarLayout appBarLayout = findViewById(R.id.toolbarbox);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        final LinearLayout nocontent = (LinearLayout) findViewById(R.id.nocontent);
        nocontent.setVisibility(View.GONE);


        // The view model is built directly rather than taken from a ViewModelProvider, so it lives
        // only as long as this activity instance.
        QuestionsViewModel questionsViewModel = new QuestionsViewModel();
        if (questionsViewModel.questions == null) {
            questionsViewModel.questions = new MutableLiveData<>();
            // The request runs asynchronously; QuestionsCallback gets the view model so the
            // response can reach its LiveData.
            RetrofitClient.getClient().create(ApiInterface.class).getMiniLessonsQuestionsData(lessonId)
                    .enqueue(new QuestionsCallback(questionsViewModel));
        }
        // With this activity as lifecycle owner, values arrive only while the screen is at least
        // started, and the observer is removed when it is destroyed.
        questionsViewModel.questions.observe(this, new Observer<List<Question>>() {
            @Override
            public void onChanged(List<Question> questions) {
                if (questions != null && !questions.equals("[]")) {
                    MiniLessonsQuestionsActivity.this.questions = questions;
                    // speakQuestion reads nothing aloud while the options menu does not exist yet.
                    speakQuestion(0);
                    // A limit equal to the question count keeps all question pages alive instead
                    // of rebuilding them when they leave the screen.
                    viewPager.setOffscreenPageLimit(questions.size());
                    pageCount = questions.size();

                    //      ++++++++++   Save Questions

                    String questionsKey = "miniquestionlist" + lessonId + "_" + 36;
                    SharedPreferences settings = getSharedPreferences(getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // The editor and key go to PrefsWriter.saveList along with the list.
                    PrefsWriter.saveList(questions, editor, questionsKey);

                    // Entry i is the answer slot for question i, and every slot starts at "0",
                    // unless the screen is made again (on rotation) with the answers given so far.
                    // The result and review screens read this list back from "youranswer".
                    ArrayList<String> kept = savedInstanceState == null ? null : savedInstanceState.getStringArrayList("youranswer");
                    userAnswers = kept == null ? new ArrayList<>() : kept;
                    // With 10 questions and 3 kept answers, the loop adds 7 "0" slots, so indexes
                    // 0 to 9 all exist for the result screen's lookup.
                    for (int i = userAnswers.size(); i < questions.size(); i++) {
                        userAnswers.add("0");
                    }
                    new AppHelper(MiniLessonsQuestionsActivity.this).saveStringList(userAnswers, "youranswer");

                    if (questions.size() > 0) {

                        QuestionPagerAdapter adapter = null;
                        // Each pass replaces the pager's adapter, so the one built in the last
                        // pass stays set. This branch needs at least one question, so adapter is
                        // non-null when notified.
                        for (int i = 0; i < questions.size(); i++) {
                            adapter = new QuestionPagerAdapter(MiniLessonsQuestionsActivity.this, questions, viewPager, userAnswers,
                                    themes);
                            viewPager.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        // An empty list shows the no-content view and a Snackbar whose CLOSE
                        // action only dismisses it.
                        nocontent.setVisibility(View.VISIBLE);

                        // Starting Snackbar
                        Snackbar snackbar1 = Snackbar.make(findViewById(android.R.id.content), "Content will be Added Soon.", Snackbar.LENGTH_LONG);
                        // Adding action to the Snackbar
                        snackbar1.setAction("CLOSE", new NoOpClickListener(MiniLessonsQuestionsActivity.this));

                        snackbar1.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));

                        snackbar1.show();
                    }
                }
            }
        });

        viewPager.setCurrentItem(startPosition);

        viewPager.setClipToPadding(false);
        // Side padding of 40 pixels with clipping turned off lets the edges of the neighbouring
        // pages show beside the current one.
        viewPager.setPadding(40, 0, 40, 0);
        PageChangeListener pageChangeListener = new PageChangeListener();
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Asks the framework to rebuild the options menu, which runs onCreateOptionsMenu and sets
        // optionsMenu.
        invalidateOptionsMenu();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up stops speech the same way back does before closing the screen.
        if (itemId == android.R.id.home) {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            finish();
            return true;
        } else if (itemId == R.id.submit) {
            // The submit item is hidden in onCreateOptionsMenu, so it is only consumed here.
            return true;
        } else if (itemId == R.id.voicecontrol) {
            helper.toggleVoiceStatus();
            // The voice setting is flipped first so updateVoiceMenuItem works with the new state;
            // the engine it returns is kept both here and in helper.tts.
            tts = helper.tts = helper.updateVoiceMenuItem(spokenText, item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_submit, menu);
        // testrule and submit are hidden; pagenum stays as inflated until the first page change
        // makes it visible.
        menu.findItem(R.id.testrule).setVisible(false);
        menu.findItem(R.id.submit).setVisible(false);
        optionsMenu = menu;
        return true;
    }

    /**
     * Speaks the Base64-decoded question and its four options as "Q.   A: ..   B: ..". It does
     * nothing on a null or empty list, reads nothing aloud before the options menu exists, and
     * position must be below the list size.
     */
    public void speakQuestion(int position) {
        if (questions != null && questions.size() > 0) {
            spokenText = helper.decodeBase64(questions.get(position).getQuestion()) + ".   A: " +
                    helper.decodeBase64(questions.get(position).getOptionA()) + ".   B: " +
                    helper.decodeBase64(questions.get(position).getOptionB()) + ".   C: " +
                    helper.decodeBase64(questions.get(position).getOptionC()) + ".   D: " +
                    helper.decodeBase64(questions.get(position).getOptionD()) + ". ";
            if (optionsMenu != null) {
                MenuItem voiceMenuItem = optionsMenu.findItem(R.id.voicecontrol);
                // The returned engine replaces tts, so later stops act on the one now speaking.
                tts = helper.updateVoiceMenuItem(spokenText, voiceMenuItem);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for the screen made again on rotation, so the answers given so far stay.
        outState.putStringArrayList("youranswer", userAnswers);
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
        // After onPause tts still refers to the shut-down engine; the next page change or voice
        // toggle replaces it.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onPause();
    }

    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            MenuItem pageNumberItem = optionsMenu.findItem(R.id.pagenum);
            pageNumberItem.setVisible(true);
            // pageCount + 1 also counts the page after the last question, so with 10 questions the
            // first page shows "1/11" and that last page "11/11".
            pageNumberItem.setTitle((currentPage + 1) + "/" + (pageCount + 1));
            // Speech for the page being left is cut off before the new page's text is read.
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            // Positions below the count read a question; the position equal to the count, one past
            // the last question, reads the submit prompt.
            if (position < questions.size()) {
                speakQuestion(position);
            } else if (position == questions.size()) {
                spokenText = getString(R.string.submit_test) + ". " + getString(R.string.submit_test_detail);
                MenuItem voiceMenuItem = optionsMenu.findItem(R.id.voicecontrol);
                tts = helper.updateVoiceMenuItem(spokenText, voiceMenuItem);
            }
        }
    }
}
