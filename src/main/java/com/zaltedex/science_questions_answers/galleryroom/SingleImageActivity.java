/*
 * Pages through one category's images with previous, share and next buttons and text-to-speech.
 * onCreate reads the start position and the category and queues a DataLoadTask for them. It then
 * sets the nav buttons for the start position. A page listener keeps position and button
 * visibility in step while scrolling. On each selected page, the listener shuts down the current
 * speech engine and speakPage builds a new one for that page's text. The engine is also stopped
 * and shut down on up, pause and destroy.
 */
package com.zaltedex.science_questions_answers.galleryroom;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zaltedex.science_questions_answers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import background.DataLoadTask;

import helpers.AppPrefs;

import actions.NextClickListener;
import actions.PreviousClickListener;
import actions.ShareClickListener;

import java.util.ArrayList;
import java.util.List;

import executors.AppExecutors;

import facts.SpeakClickListener;

import gallery.GalleryImage;

public class SingleImageActivity extends AppCompatActivity {

    public static final int defaultCount = 0;
    public ViewPager pager;
    public int position;
    public AppPrefs adHelper;
    public ImageButton previousButton,shareButton,nextButton;
    public FrameLayout adContainer;

    public List<GalleryImage> images;
    public String categoryId;
    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_pages);

        // Set up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

// Enable the home button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adHelper = new AppPrefs(this);

        LinearLayout controlbar = findViewById(R.id.bottomview);
        controlbar.setVisibility(View.VISIBLE);
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadAd(this, adContainer, getResources().getString(R.string.ad_unit_id));


        Bundle extras = getIntent().getExtras();
        // With no "position" extra the pager starts at page 0.
        position = getIntent().getIntExtra("position",0);
        String imageText = getIntent().getStringExtra("gallerytitle");
        getSupportActionBar().setTitle("");
        if (extras != null && getIntent().hasExtra("gallerycatid")){
            categoryId = extras.getString("gallerycatid");
        } else {
            // A missing extra or bundle falls back to category "1".
            categoryId = "1";
        }
        AppBarLayout toolbarbox = findViewById(R.id.toolbarbox);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setVisibility(View.GONE);
        images = new ArrayList<>();
        pager = findViewById(R.id.viewpager);
        AppExecutors.getInstance().executor.execute(new DataLoadTask(this, categoryId));

        previousButton = findViewById(R.id.bt1);
        shareButton = findViewById(R.id.bt2);
        nextButton = findViewById(R.id.bt3);
        // images is still empty here, so images.size()-1 is -1. For position 0 the previous button
        // is hidden and next stays visible, because 0 is not -1.
        updateNavButtons(position);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The old engine is shut down before speakPage assigns a new one, so only one
                // engine is active at a time.
                if (tts!=null){
                    tts.stop();
                    tts.shutdown();
                }
                speakPage(position);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Fires repeatedly during a drag, with arg0 the index of the first page in view.
                // This keeps position and the button listeners matched to the page being shown.
                updateNavButtons(arg0);
                position = arg0;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle the home button press
        if (item.getItemId() == android.R.id.home) {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onPause();
    }

    public void speakPage(int position) {

        // position must index into images, or get throws. The cleaned text feeds both the engine
        // returned by setupSpeech and the voice button's SpeakClickListener, so both speak the
        // same words.
        String textToSpeak = adHelper.cleanText(images.get(position).getText());
        tts = adHelper.setupSpeech(textToSpeak,(ImageButton)findViewById(R.id.humanvoice));
        findViewById(R.id.humanvoice).setOnClickListener(new SpeakClickListener(this, textToSpeak));


    }
    public void updateNavButtons(Integer pos) {
        // pos is unboxed for these comparisons. The first page hides previous and the last page
        // hides next. For example, with 5 images, pos 4 hides next and pos 2 shows both.
        if (pos == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }

        if (pos == images.size()-1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        // The listeners are replaced on each call with the current pos, so a click acts relative
        // to the page at the latest update.
        previousButton.setOnClickListener(new PreviousClickListener(this, pos));
        nextButton.setOnClickListener(new NextClickListener(this, pos));
        shareButton.setOnClickListener(new ShareClickListener(this, pos));
    }
}
