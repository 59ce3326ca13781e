/*
 * Pages through the images of one gallery category with a ViewPager, reading the list from the
 * shared-preferences cache that GalleryActivity writes under the same category key. The start page
 * comes from the intent. Whenever a page becomes current, its decoded title is wired to the voice
 * button, and scrolling updates the previous, next and share buttons with the page's position. The
 * TextToSpeech instance returned by AppHelper is stopped and shut down on pause, on destroy and
 * when the up button is pressed.
 */
package com.zaltedex.science_questions_answers.gallery;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zaltedex.science_questions_answers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import app.core.AppHelper;

import gallery.ClickAction;
import gallery.GalleryImage;
import gallery.ImagePagerAdapter;
import gallery.SingleImagesTypeHolder;

import com.google.gson.Gson;

import listeners.NextImageListener;
import listeners.ShareImageListener;

public class SingleImageActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public TextToSpeech tts;
    public ImageButton previousButton, shareButton, nextButton;
    public AppHelper appHelper;
    public FrameLayout adContainer;
    /**
     * currentPosition follows the pager as pages scroll; catId selects which cached list is read.
     */
    public int currentPosition, catId;
    public List<GalleryImage> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_pages);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }
        appHelper = new AppHelper(SingleImageActivity.this);
        LinearLayout bottomviewlayout = findViewById(R.id.bottomview);
        bottomviewlayout.setVisibility(View.VISIBLE);
        adContainer = findViewById(R.id.ad_view_container);
        appHelper.loadBannerAd(SingleImageActivity.this, adContainer, getResources().getString(R.string.ad_unit_id));
        Bundle extras = getIntent().getExtras();
        // Defaults to the first image when the intent carries no position.
        currentPosition = getIntent().getIntExtra("position", 0);
        String gallerytitle = getIntent().getStringExtra("gallerytitle");
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        // Here the id is read with getInt rather than parsed from text, and the fallback is
        // DEFAULT_CAT_ID, 0.
        if (extras != null && getIntent().hasExtra("gallerycatid")) {
            catId = extras.getInt("gallerycatid");
        } else {
            catId = GalleryActivity.DEFAULT_CAT_ID;
        }
        AppBarLayout toolbarbox = findViewById(R.id.toolbarbox);
        TabLayout tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setVisibility(View.GONE);
        items = null;
        // The image list is read from the cache written by the gallery screen
        String gallerylistprefs = "gallerylist" + catId + "_36";
        SharedPreferences shared = getSharedPreferences(getString(R.string.app_name) + "_prefs", MODE_PRIVATE);
        String json = shared.getString(gallerylistprefs, null);
        Gson converter = new Gson();
        Type type = new SingleImagesTypeHolder(SingleImageActivity.this).getType();
        items = converter.fromJson(json, type);

        viewPager = findViewById(R.id.viewpager);
        // Each pass installs a new adapter over the whole list, so the pager ends up with one
        // adapter holding every item.
        for (int pages = 0; pages < items.size(); pages++) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(SingleImageActivity.this, items);
            viewPager.setAdapter(adapter);
        }

        // The page-change listener is added below, after this jump, so the first page's voice
        // button is set up directly here.
        viewPager.setCurrentItem(currentPosition);
        speakPage(currentPosition);

        previousButton = findViewById(R.id.bt1);
        shareButton = findViewById(R.id.bt2);
        nextButton = findViewById(R.id.bt3);
        updateNavButtons(currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs repeatedly during a swipe with the leftmost visible page, so the buttons
                // and currentPosition follow the page being dragged from.
                updateNavButtons(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Not used
            }

            @Override
            public void onPageSelected(int position) {
                // Stopping first keeps speech from the previous page from running over the new
                // one.
                if (tts != null) {
                    tts.stop();
                }
                speakPage(position);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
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
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Releasing the engine on pause frees it whenever the screen leaves the foreground;
        // speakPage and the voice button later assign tts again from AppHelper.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onPause();
    }

    public void speakPage(int position) {
        // The cached title goes through appHelper.decodeBase64, and the click listener captures
        // this decoded text, so a tap speaks the title of the page that was current when speakPage
        // ran.
        String title = appHelper.decodeBase64(items.get(position).getTitle());
        // updateVoiceButton returns the engine kept in tts, which the lifecycle methods and the up
        // button release.
        tts = appHelper.updateVoiceButton(title, findViewById(R.id.humanvoice));
        findViewById(R.id.humanvoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tts = appHelper.toggleVoiceAndUpdate(title, findViewById(R.id.humanvoice));
            }
        });
    }

    /**
     * Example: with 5 items, position 0 hides previous and position 4 hides next; with a single
     * item both are hidden. The three listeners are rebuilt on each call so they carry the current
     * position.
     */
    public void updateNavButtons(Integer position) {
        if (position == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if (position == items.size() - 1) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
        previousButton.setOnClickListener(new ClickAction(SingleImageActivity.this, position));
        nextButton.setOnClickListener(new NextImageListener(SingleImageActivity.this, position));
        shareButton.setOnClickListener(new ShareImageListener(SingleImageActivity.this, position));
    }
}
