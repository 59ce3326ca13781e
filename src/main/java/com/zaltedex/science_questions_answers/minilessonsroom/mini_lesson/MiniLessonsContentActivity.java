/*
 * Shows one mini lesson as swipeable pages and reads the visible page aloud with text to speech.
 * onCreate stores a start time, hides the tabs and bottom bar, then queries the lesson's groups on
 * a background executor. The UI-thread callback builds the pager from the first group and shows
 * the views, or shows the no-content box when the query returns none. On each page selection the
 * listener updates a counter in the action menu and changes the speech text, so the menu saved by
 * onCreateOptionsMenu is shared state. Back, up, pause and destroy each stop and shut down the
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import executors.AppExecutors;

import helpers.AppPrefs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lessons.LessonGroup;
import lessons.QuestionItem;

public class MiniLessonsContentActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;
    public ViewPager viewPager;
    /**
     * Index of the last selected page, written only by PageChangeListener.
     */
    public int currentPage;
    /**
     * Total page count shown in the counter; it stays zero until the lesson group loads.
     */
    public int pageCount = 0;
    public TabLayout tabLayout;
    public AppPrefs helper;
    public List<LessonGroup> lessonGroups = new ArrayList<>();
    /**
     * Current speech engine. It is replaced on each page change and voice tap, and shut down on
     * every exit path.
     */
    public TextToSpeech tts;
    public String speechText;
    /**
     * Start page taken from the intent, defaulting to 0. It selects the first page and, in
     * updateSpeechText, the question item that is read aloud.
     */
    public int position;
    public int minilessonId;
    public Menu menu;
    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {

        if (tts != null) {
            // Stopping and shutting down before finish releases the engine, so speech does not
            // continue after the screen closes.
            tts.stop();
            tts.shutdown();
        }
        finish();
        AdManager.showInterstitial();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_pages);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        helper = new AppPrefs(this);
        // minilessonid defaults to 1 when the caller sends none.
        position = getIntent().getIntExtra("position",START_INDEX);
        minilessonId = getIntent().getIntExtra("minilessonid", 1);
        // Get the support action bar and enable the up button.

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        helper.loadBanner(this, adContainer, getResources().getString(R.string.ad_unit_id2));



        // Open time in epoch milliseconds, saved through helper as a decimal string under
        // timestart_ms.
        long startTime = new Date().getTime();

        helper.saveValue("timestart_ms", startTime + "");

        //Init all views
        AppBarLayout appbar = findViewById(R.id.toolbarbox);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        LinearLayout adbox = findViewById(R.id.bottomview);
        adbox.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        LinearLayout noContentBox = findViewById(R.id.nocontent);
        noContentBox.setVisibility(View.GONE);

        // Load the lesson pages
        AppExecutors.getInstance().executor.execute(new Runnable() {
            public void run() {
                AppDatabase db = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase();

                // Only the first returned group is displayed; the callback ignores any further
                // groups.
                lessonGroups=db.pages(minilessonId);

                MiniLessonsContentActivity.this.runOnUiThread(() -> {
                    // A screen left before the query returned is not filled, so no speech engine
                    // is made after onDestroy, where nothing would shut it down.
                    if (isDestroyed()) {
                        return;
                    }
                    if(lessonGroups.size()>0)
                    {
                        LessonGroup lessonGroup=lessonGroups.get(START_INDEX);
                        // The intro, the lesson's pages and the test prompt.
                        pageCount = lessonGroup.getPages().size() + 2;
                        viewPager.setAdapter(new LessonGroupAdapter(getSupportFragmentManager(),lessonGroup));
                        // Tabs are linked after the pager has its adapter, so they are built from
                        // that adapter's pages.
                        tabLayout.setupWithViewPager(viewPager);
                        viewPager.setVisibility(View.VISIBLE);

                        tabLayout.setVisibility(View.VISIBLE);

                        LinearLayout adbox = findViewById(R.id.bottomview);
                        adbox.setVisibility(View.VISIBLE);

                        updateSpeechText(lessonGroups);
                        // Moves to the start page from the intent. The page listener was added
                        // earlier in onCreate, which finishes before this posted callback runs on
                        // the UI thread.
                        viewPager.setCurrentItem(position);
                    } else {
                        LinearLayout noContentBox =findViewById(R.id.nocontent);
                        noContentBox.setVisibility(View.VISIBLE);
                    }
                });
            }});

        viewPager.setClipToPadding(false);
        // Padding is in raw pixels. With clipping off and a negative page margin, neighbouring
        // pages overlap into the side padding and show at the edges.
        viewPager.setPadding(40, 0,40, 0);
        viewPager.setPageMargin(-20);

        PageChangeListener pageListener = new PageChangeListener();//page change listener
        viewPager.addOnPageChangeListener(pageListener);

        //refresh action menu
        invalidateOptionsMenu();
    }

    /**
     * Keeps currentPage, the counter title and the speech text in step with the visible page.
     */
    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;

            // The load callback selects the start page, which can come before onCreateOptionsMenu
            // has stored the menu; that page is then neither labelled nor read.
            if (menu == null) {
                return;
            }
            if (menu.findItem(R.id.pagenum) != null) {
                MenuItem item = menu.findItem(R.id.pagenum);
                item.setVisible(true);
                // The counter is blank on the intro; on other pages it shows index plus one over
                // pageCount, so with 3 pages index 4 shows 5/5.
                item.setTitle(currentPage > START_INDEX ? currentPage + 1 + "/" + pageCount : "");
            }
            // Speech from the previous page is stopped before any new text is spoken.
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }


            // The parameter shadows the position field here. Index 0 is the intro, indexes 1 to
            // the page count read page index minus one, and the next index is the test prompt.
            // With 3 pages, index 2 reads page 1 and index 4 reads the prompt.
            if (position == 0) {
                updateSpeechText(lessonGroups);
            } else if (position <= lessonGroups.get(START_INDEX).getPages().size()) {
                speechText = helper.cleanText(lessonGroups.get(START_INDEX).getPages().get(position - 1).getTitle())
                        + ". " + helper.cleanText(lessonGroups.get(START_INDEX).getPages().get(position - 1).getDescription());
                speak(menu.findItem(R.id.voicecontrol), speechText);
            } else if (position == lessonGroups.get(START_INDEX).getPages().size() + 1) {
                speechText = getString(R.string.test_your_knowledge) + " " +
                        getString(R.string.test_detail) + " " +
                        getString(R.string.start_now);
                speak(menu.findItem(R.id.voicecontrol), speechText);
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
                // After helper.stopSpeech, the new engine is stored both here, where the lifecycle
                // methods shut it down, and in helper.tts.
                tts = helper.tts = helper.speak(speechText, item);
                return true;
            // Consumed with no action; the item is hidden when the menu is created.
            case R.id.noti:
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
        getMenuInflater().inflate(R.menu.notification_only_menu, menu);
        // The notification item is hidden on this screen.
        menu.findItem(R.id.noti).setVisible(false);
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
        // Speech stops whenever the screen leaves the foreground and is not restarted on return
        // until the next page change or voice tap.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onPause();
    }

    /**
     * Reads the intro text from the first group's question item at the position field, which is
     * the intent's start index, not the page just selected. It does nothing until the menu exists,
     * because speaking needs the voice control item.
     */
    public void updateSpeechText(List<LessonGroup> lessonGroups) {
        if (menu != null) {
            speechText = helper.cleanText(((QuestionItem) lessonGroups.get(START_INDEX).getQuestionItems().get(position)).getTitle())
                    + ". " + helper.cleanText(((QuestionItem) lessonGroups.get(START_INDEX).getQuestionItems().get(position)).getDescription());
            MenuItem item = menu.findItem(R.id.voicecontrol);

            speak(item, speechText);
        }
    }



    public void speak(MenuItem item, String text) {
        // The previous engine is not stopped here; onPageSelected does that before calling in.
        tts = helper.speak(text, item);
    }
}
