/*
 * Shows the images of one gallery category in a two-column grid, filling it first from a JSON list
 * cached in shared preferences and then from a network load. onCreate reads the category id and
 * title from the intent, draws any cached list and then calls loadGallery. loadGallery observes
 * LiveData from the view model, and each non-empty result replaces the adapter and rewrites the
 * same cache key. SingleImageActivity reads that cache under the same key to page through the
 * images.
 */
package com.zaltedex.science_questions_answers.gallery;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import app.core.AppHelper;
import app.core.ExitConfirmListener;

import app.input.PrefsWriter;

import gallery.GalleryImage;
import gallery.GalleryImagesTypeHolder;
import gallery.GalleryImagesViewModel;
import gallery.GalleryScrollListener;
import gallery.SingleImageAdapter;

import com.google.gson.Gson;

public class GalleryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public GalleryImagesViewModel galleryLoader;
    /**
     * Holds the cached list until a load returns items; null means neither the cache nor the
     * network has supplied any, which loadGallery checks before showing the offline bar.
     */
    public List<GalleryImage> galleryItems;
    public SingleImageAdapter adapter;
    public ProgressBar progressBar;
    public ProgressBar loadMoreProgressBar;
    public AppHelper appHelper;
    public int catId;
    public LinearLayout noDataBox;
    public boolean hasFetched = false;
    /**
     * Used by SingleImageActivity as the category id when its intent has none; this screen falls
     * back to 1 instead.
     */
    public final static int DEFAULT_CAT_ID = 0;
    public String title;
    /**
     * Passed with catId to the loader; nothing in this class assigns it, so it starts at 0.
     */
    public int page;
    /**
     * Set to the size of the latest non-empty result.
     */
    public int totalItemCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageslist);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        // The extra is turned into text and then parsed, so it may arrive as an int or as a
        // numeric string; text that is not a number throws NumberFormatException.
        if (getIntent().hasExtra("gallerycatid") && extras != null) {
            catId = Integer.parseInt(String.valueOf(extras.get("gallerycatid")));
        } else {
            catId = 1;
        }
        if (getIntent().hasExtra("gallerytitle") && extras != null) {
            title = extras.getString("gallerytitle");
        } else {
            title = "";
        }
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
        noDataBox = findViewById(R.id.nodatabox);
        noDataBox.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar2);
        appHelper = new AppHelper(GalleryActivity.this);
        adContainer = findViewById(R.id.ad_view_container);
        appHelper.loadBannerAd(GalleryActivity.this, adContainer, getResources().getString(R.string.ad_unit_id2));
        loadMoreProgressBar = findViewById(R.id.loadmoreprogressBar);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Show the cached list first, if any
        String gallerylistprefs = "gallerylist" + catId + "_36";
        SharedPreferences shared = getSharedPreferences(getString(R.string.app_name) + "_prefs", MODE_PRIVATE);
        String json = shared.getString(gallerylistprefs, null);
        Gson converter = new Gson();
        Type type = new GalleryImagesTypeHolder(GalleryActivity.this).getType();
        // Gson returns null when no entry is stored, so the spinner stays and the grid is empty
        // until loadGallery delivers data.
        galleryItems = converter.fromJson(json, type);
        if (galleryItems != null) {
            progressBar.setVisibility(View.GONE);
            adapter = new SingleImageAdapter(GalleryActivity.this, galleryItems, catId, title);
            recyclerView.setAdapter(adapter);
        }
        loadGallery();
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
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadGallery() {
        // The offline bar appears only when there is no network and no cached list; with a cache,
        // the load is still attempted even without network.
        if (!appHelper.isNetworkAvailable() && galleryItems == null) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.main), getResources().getString(R.string.internet_connect), BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction(getResources().getString(R.string.refresh), new ExitConfirmListener(GalleryActivity.this));
            snackbar.show();
        } else {
            GalleryImagesViewModel imagesLoader = new GalleryImagesViewModel();
            LiveData<List<GalleryImage>> galleryData = imagesLoader.loadGalleryImages(catId, page);
            // With this activity as lifecycle owner, results are delivered only while it is
            // started, and the observer is dropped when it is destroyed.
            galleryData.observe(GalleryActivity.this, new Observer<List<GalleryImage>>() {
                @Override
                public void onChanged(List<GalleryImage> items) {
                    // An empty result, or none when the request failed, shows the no-data box but
                    // keeps any cached list and its adapter in place. The cache is not overwritten.
                    if (items == null || items.size() < 1) {
                        noDataBox.setVisibility(View.VISIBLE);
                    } else {
                        // In this branch items holds at least one element, so the count is its
                        // size, e.g. 12 images give 12.
                        totalItemCount = items.size() > 0 ? items.size() : galleryItems.size();
                        galleryItems = items;
                        // Overwrites the cache, so the next launch and SingleImageActivity see
                        // this list.
                        saveGalleryToPrefs(items, "gallerylist" + catId + "_36");
                        progressBar.setVisibility(View.GONE);
                        adapter = new SingleImageAdapter(GalleryActivity.this, items, catId, title);
                        recyclerView.setAdapter(adapter);
                    }
                }
            });
            // The listener receives the whole activity, so it can reach public fields such as
            // page, totalItemCount and loadMoreProgressBar.
            recyclerView.addOnScrollListener(new GalleryScrollListener(GalleryActivity.this));
        }
    }

    /**
     * Writes items under cacheKey in the private prefs file named by the app name plus "_prefs",
     * the same file onCreate reads; the write itself is done by PrefsWriter.
     */
    public void saveGalleryToPrefs(List<GalleryImage> items, String cacheKey) {
        SharedPreferences pref = getSharedPreferences(getString(R.string.app_name) + "_prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        PrefsWriter.saveList(items, editor, cacheKey);
    }
}
