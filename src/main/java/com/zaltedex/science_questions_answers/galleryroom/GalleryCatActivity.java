/*
 * Shows gallery categories in a two-column grid. onCreate clears the "catnewdata9" preference and
 * hides the empty-state box. It loads an ad with ad_unit_id, not ad_unit_id2 as the other screens
 * do. It binds a GalleryCatAdapter to the categories list, then shows the progress bar and queues
 * p0_2 with this activity on the shared executor.
 */
package com.zaltedex.science_questions_answers.galleryroom;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.p0_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;

import helpers.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import executors.AppExecutors;

import gallery.GalleryCatAdapter;
import gallery.GalleryCategory;

public class GalleryCatActivity extends AppCompatActivity {

    public static final int defaultCount = 0;
    public FrameLayout adContainer;
    public AppPrefs adHelper;
    public RecyclerView recyclerView;
    public GalleryCatAdapter adapter;
    public List<GalleryCategory> categories;
    public ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageslist);

        // Set up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

// Enable the home button and set the title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.gallery));
        }
        adHelper = new AppPrefs(this);

  // The stored "catnewdata9" value is reset to the empty string every time this screen is created.
  adHelper.putString("catnewdata9","");

        LinearLayout nodatabox = findViewById(R.id.nodatabox);
        nodatabox.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadAd(this, adContainer, getResources().getString(R.string.ad_unit_id));

        // The list is created before the adapter so both hold the same instance.
        categories = new ArrayList<>();
        adapter = new GalleryCatAdapter(this, categories);
        recyclerView.setAdapter(adapter);

        progressBar.setVisibility(View.VISIBLE);
        // Queued only after the adapter is attached and the progress bar is visible.
        AppExecutors.getInstance().executor.execute(new p0_2(this));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle the home button press
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
